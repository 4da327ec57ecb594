/*
 * Queues gift ids and plays their animations in this frame in arrival order. playGift appends an
 * id and calls playNext when busy is false. playNext takes the oldest id, adds a full-size
 * SVGAImageView and hands that id's .svga file to a GiftAnimationCallback. A delayed task removes
 * the view after 3000 ms, clears busy and moves on to the next id.
 */
package com.obnotro.jojorlite.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.ui.emoticon.GiftAnimationCallback;

import com.blankj.utilcode.util.PathUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Layer that plays gift animations, one at a time: the .svga file unpacked into the gift folder
 * under the gift id. Gifts that arrive while one plays wait their turn; each shows for 3 seconds.
 */
public class GiftLayout extends FrameLayout {
    public boolean busy;
    private final List<Integer> queue = new ArrayList<>();

    public GiftLayout(Context context) {
        super(context);
    }

    public GiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playGift(int gid) {
        queue.add(gid);
        if (!busy) {
            playNext();
        }
    }

    private void playNext() {
        if (queue.isEmpty()) {
            return;
        }
        File[] files = new File(PathUtils.getInternalAppFilesPath() + File.separator + "gift" + File.separator + queue.remove(0))
                .listFiles((dir, name) -> name.endsWith(".svga"));
        // When the folder or its .svga file is missing, the id has already been taken off the
        // queue, so it is skipped and the next id is tried.
        if (files == null || files.length == 0) {
            playNext();
            return;
        }
        SVGAImageView view = new SVGAImageView(getContext());
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        try {
            SVGAParser.shareParser().decodeFromInputStream(new FileInputStream(files[0]), files[0].getPath(),
                    new GiftAnimationCallback(this, view), true);
        } catch (FileNotFoundException e) {
            // A file that cannot be opened goes to the callback's error path, but the delayed task
            // below still removes the view.
            new GiftAnimationCallback(this, view).onError();
        }
        postDelayed(() -> {
            removeView(view);
            busy = false;
            playNext();
        }, 3000);
    }
}
