/*
 * When SVGA parsing finishes, the result is wrapped in a drawable and started on the image view,
 * and the GiftLayout is marked busy. Parse errors are only logged and leave busy unchanged.
 */
package app.ui.emoticon;

import android.util.Log;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.obnotro.jojorlite.views.widgets.GiftLayout;

public final class GiftAnimationCallback implements SVGAParser.ParseCompletion {

	@Override public void onComplete(SVGAVideoEntity videoItem) {
		SVGADrawable drawable = new SVGADrawable(videoItem);

		view.setImageDrawable(drawable);
		view.startAnimation();
		layout.busy = true;
	}

	@Override public void onError() {
		Log.e("imageUtils", "svga error");
	}

	public GiftAnimationCallback(GiftLayout layout, SVGAImageView view) {
		this.layout = layout;
		this.view = view;
	}
	public final GiftLayout layout;
	public final SVGAImageView view;
}
