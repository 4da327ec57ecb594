package app.ui.emoticon;

import android.util.Log;

import c.t.a.d_2;
import c.t.a.h_2;
import c.t.a.n;

import com.opensource.svgaplayer.SVGAImageView;
import com.obnotro.jojorlite.views.widgets.GiftLayout;

/**
 * Starts the loaded SVGA animation in the view and marks the gift layout busy.
 */
public final class GiftAnimationCallback implements h_2.c_2 {

	@Override public void a(n videoItem) {
		d_2 drawable = new d_2(videoItem);

		view.setImageDrawable(drawable);
		view.a();
		// Busy is set only once playback has begun; on failure it is left unchanged.
		layout.busy = true;
	}

	@Override public void a() {
		Log.e("imageUtils", "svga error");
	}

	public GiftAnimationCallback(GiftLayout layout, SVGAImageView view) {
		this.layout = layout;
		this.view = view;
	}
	public final GiftLayout layout;
	public final SVGAImageView view;
}
