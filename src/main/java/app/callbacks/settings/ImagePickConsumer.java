/*
 * Receives a permission grant result and, when it is granted, opens the picture selector on the
 * chooser's edit screen. Mode 0 takes a photo with the camera and mode 1 picks from the gallery.
 * Both paths select a single image, crop it to a 1:1 aspect with free-style cropping allowed, and
 * compress it. The result returns to the activity under the camera or gallery request code.
 */
package app.callbacks.settings;

import app.util.GlideImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.obnotro.jojorlite.views.activity.settings.EditActivity;
import io.reactivex.functions.Consumer;

public final class ImagePickConsumer<T> implements Consumer {
    @Override
    public final void accept(Object granted) {
        EditActivity activity;
        // A denied permission opens no picker.
        if (!(Boolean) granted) {
            return;
        }
        // A mode other than 0 or 1 reaches the default branch, which throws a
        // NullPointerException.
        switch(this.mode) {
            case 0:
                // chooser must be an AvatarSourceChooser, otherwise the cast throws.
                activity = ((AvatarSourceChooser)this.chooser).activity;

                PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()).selectionMode(PictureConfig.SINGLE).imageEngine(GlideImageEngine.getInstance()).isEnableCrop(true).cutOutQuality(50).withAspectRatio(1, 1).freeStyleCropEnabled(true).isCompress(true).forResult(PictureConfig.REQUEST_CAMERA);
                break;
            case 1:
                activity = ((AvatarSourceChooser)this.chooser).activity;

                PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).selectionMode(PictureConfig.SINGLE).imageEngine(GlideImageEngine.getInstance()).isEnableCrop(true).cutOutQuality(50).withAspectRatio(1, 1).freeStyleCropEnabled(true).isCompress(true).forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            default:
                throw null;
        }
    }

    public ImagePickConsumer(int mode, Object chooser) {
        this.mode = mode;
        this.chooser = chooser;
    }

    public final int mode;
    public final Object chooser;
}
