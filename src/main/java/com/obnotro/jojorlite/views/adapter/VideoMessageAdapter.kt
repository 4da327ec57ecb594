/*
 * Renders MessagDetail chat items, where each item's type picks one of three registered layouts:
 * two text layouts and one image layout.
 */
package com.obnotro.jojorlite.views.adapter

import androidx.core.content.ContextCompat
import app.ext.loadImg
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.MessagDetail

class VideoMessageAdapter : BaseMultiItemQuickAdapter<MessagDetail, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.item_video_msg_text)
        addItemType(1, R.layout.item_video_msg_self)
        addItemType(2, R.layout.item_video_msg_image)
        // Taps on these child views go to the adapter's child click listener instead of the row's
        // item click.
        addChildClickViewIds(R.id.tvUserName,R.id.tvGift,R.id.tvFName)
    }

    override fun convert(holder: BaseViewHolder, item: MessagDetail) {

        when (holder.itemViewType) {
            0 -> {
                // SpanUtils colors only the segment appended just before setForegroundColor, so
                // only the sender name gets the video_msg_name color, and the colon and message
                // keep the default.
                val sb = SpanUtils().append(item.from_name)
                    .setForegroundColor(ContextCompat.getColor(context,
                        R.color.video_msg_name))
                    .append(":")
                    .append(item.context)
                holder.setText(R.id.tvContent,sb.create())
            }
            1 -> {
                // Same format as type 0, but the R.string.call_you text takes the place of the
                // sender name.
                val sb = SpanUtils().append(context.getString(R.string.call_you))
                    .setForegroundColor(ContextCompat.getColor(context,
                        R.color.video_msg_name))
                    .append(":")
                    .append(item.context)
                holder.setText(R.id.tvContent, sb.create())
            }
            2 -> {

                // In image messages the context field holds the image source that is passed to
                // loadImg.
                context.loadImg(item.context, holder.getView(R.id.ivChat))

            }
        }


    }



}
