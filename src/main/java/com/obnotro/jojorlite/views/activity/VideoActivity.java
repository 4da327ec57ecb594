/*
 * Full-screen player for a URL taken from the video_url extra, which start supplies. onInitView
 * shows a loading indicator, sets the path and starts the binding's videoView. onPrepared installs
 * an info listener that removes the indicator and the black background once the first frame
 * renders. onCompletion restarts playback so the video loops, and a tap on the video closes the
 * screen.
 */
package com.obnotro.jojorlite.views.activity;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;

import app.activity.BaseActivity;
import app.databinding2.VideoBaseBinding;
import app.util.BillingUtils;

import kotlin.Lazy;
import kotlin.NotImplementedError;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.internals.AnkoInternals;
import com.obnotro.jojorlite.R;

public final class VideoActivity extends BaseActivity<VideoBaseBinding> implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {

    /**
     * Created in onInitView, set invisible, and cleared in onDestroy.
     */
    public MediaController mediaController;
    /**
     * Lazy holder of the video_url extra, an empty string when absent; it is first read in
     * onInitView for setVideoPath.
     */
    public final Lazy videoUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    public VideoActivity() {
        final class VideoUrlProvider extends Lambda<String> implements Function0<String> {
            VideoUrlProvider() {
                super(0);
            }

            @Override
            public String invoke() {
                String stringExtra = getIntent().getStringExtra("video_url");
                return stringExtra != null ? stringExtra : "";
            }
        }
        this.videoUrl = BillingUtils.lazy(new VideoUrlProvider());
    }


    @Override
    public void onInitView(Bundle savedInstanceState) {
        // Stays up until MEDIA_INFO_VIDEO_RENDERING_START arrives in the info listener set in
        // onPrepared.
        showLoading("");
        // A translucent status bar lets the video extend beneath it.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Opaque black, kept until the first frame is rendered.
        getBinding().videoView.setBackgroundColor(Color.BLACK);
        this.mediaController = new MediaController(this);
        getBinding().videoView.setOnCompletionListener(this);
        getBinding().videoView.setOnPreparedListener(this);
        // The controller is attached but set invisible.
        this.mediaController.setVisibility(View.INVISIBLE);
        getBinding().videoView.setMediaController(this.mediaController);
        // A tap on the video closes the screen rather than toggling controls.
        getBinding().videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VideoActivity.this.finish();
            }
        });
        getBinding().videoView.setVideoPath((String)this.videoUrl.getValue());
        // Calling start before preparation finishes is allowed; VideoView begins playback once the
        // player is prepared.
        getBinding().videoView.start();
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The listener is set on the prepared player, so it receives rendering-start events from
        // this playback.
        mediaPlayer.setOnInfoListener( new MediaPlayer.OnInfoListener() {
            @Override
            public final boolean onInfo(MediaPlayer mediaPlayer, int info, int extra) {
                boolean handled;
                // Only the first-frame event is reported as handled; every other info code returns
                // false.
                if (info == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    VideoActivity.this.dismissLoading();
                    VideoActivity.this.getBinding().videoView.setBackgroundColor(Color.TRANSPARENT);
                    handled = true;
                } else {
                    handled = false;
                }

                return handled;
            }
        });
    }



    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Restarting on completion loops the video until the user taps to close.
        getBinding().videoView.start();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mediaController = null;
    }

    /**
     * Passes the URL as the video_url extra that videoUrl later reads.
     */
    public static final void start(Context context, String videoUrl) {
        AnkoInternals.internalStartActivity(context, VideoActivity.class, new Pair[]{new Pair<>("video_url", videoUrl)});
    }
}
