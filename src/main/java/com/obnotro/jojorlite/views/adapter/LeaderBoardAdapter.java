/*
 * Binds leaderboard entries ranked from 4 on to rows with a rank, avatar, name and coin total. The
 * avatar loader is picked by the view's class and the head value: an .svga path plays in an
 * SVGAImageView, a SimpleDraweeView gets a Fresco controller, and any other ImageView loads
 * through Glide. rankStyle, fixed at construction, only chooses the Glide error image.
 */
package com.obnotro.jojorlite.views.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.util.svga.SvgaLoadCallback;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.obnotro.jojorlite.entity.LeaderBoardOtherBean;

import java.io.File;
import java.io.FileInputStream;
import com.obnotro.jojorlite.R;

public final class LeaderBoardAdapter extends BaseQuickAdapter<LeaderBoardOtherBean, BaseViewHolder> {
    public final int rankStyle;

    public LeaderBoardAdapter(int rankStyle) {
        super(R.layout.item_leader_board, null);
        this.rankStyle = rankStyle;
    }

    @Override
    public void convert(BaseViewHolder helper, LeaderBoardOtherBean item) {
        // The try block is needed because FileInputStream throws a checked exception when the file
        // cannot be opened; any failure is rethrown unchanged through sneakyThrow.
        try {
            // Ranks in this list are shown starting from 4
            helper.setText(R.id.tv_position, String.valueOf(helper.getAdapterPosition() + 4));
            Context context = getContext();
            String head = item.getHead();
            ImageView imageView = helper.getView(R.id.iv_avatar);
            boolean isString = head instanceof String;
            if (isString && head.endsWith(".svga") && imageView instanceof SVGAImageView) {
                SVGAImageView svgaView = (SVGAImageView) imageView;
                // The decoded result goes to a SvgaLoadCallback holding this view.
                SVGAParser.shareParser().decodeFromInputStream(new FileInputStream(FileUtils.getFileByPath(head)), head, new SvgaLoadCallback(svgaView), true);
            } else if (imageView instanceof SimpleDraweeView) {
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) imageView;
                if (!isString) {
                    if ((Object) head instanceof File) {
                        head = "file://" + ((File) (Object) head).getPath();
                    } else if ((Object) head instanceof Integer) {
                        head = "res://com.voicechat.whisper/" + head;
                    } else {
                        head = head.toString();
                    }
                }
                PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                controllerBuilder.setUri(head);
                // Auto-play starts animated images such as GIF or WebP without a separate call.
                controllerBuilder.setAutoPlayAnimations(true);
                simpleDraweeView.setController(controllerBuilder.build());
            } else {
                RequestBuilder requestBuilder = Glide.with(context).load(head);
                RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_avatar_placeholder);
                // rankStyle 1 takes the male fallback image and any other value the female one;
                // the placeholder shows while the load runs.
                if (this.rankStyle == 1) {
                    options = options.error(R.drawable.ic_rank_avatar_male);
                } else {
                    options = options.error(R.drawable.ic_rank_avatar_female);
                }
                requestBuilder.apply(options).into(imageView);
            }
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_coin, item.getTotal());
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword here only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
