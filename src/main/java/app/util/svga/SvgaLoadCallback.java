package app.util.svga;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Plays a parsed SVGA animation in its view; a failed parse leaves the view as it is.
 */
public final class SvgaLoadCallback implements SVGAParser.ParseCompletion {
    /**
     * The view is held until the parse completes.
     */
    private final SVGAImageView view;

    public SvgaLoadCallback(SVGAImageView view) {
        this.view = view;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        // The item is set before starting, so the animation that starts is the one just parsed.
        view.setVideoItem(videoItem);
        view.startAnimation();
    }

    @Override
    public void onError() {
    }
}
