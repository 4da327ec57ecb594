/*
 * Receives each permission result from the RxPermissions stream that PermissionRequester sets up.
 * When the permission is granted, it opens the picture selector from the requester's fragment for
 * one square, croppable, compressed image. Index 0 means the camera was asked for and 1 the
 * gallery. The owner must be that PermissionRequester, since both branches cast it to reach the
 * fragment.
 */
package app.photo.upload;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.tbruyelle.rxpermissions2.Permission;

import app.util.GlideImageEngine;

import io.reactivex.functions.Consumer;

public final class PermissionConsumer<T> implements Consumer {
    public PermissionConsumer(int index, Object owner) {
        super();
        this.index = index;
        this.owner = owner;
    }

    public final int index;
    public final Object owner;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object result) {
        // Only 0 and 1 are handled; any other index reaches throw null, which raises a
        // NullPointerException.
        switch(this.index) {
            case 0 : {
                Permission permissionResult = (Permission) result;
                if(permissionResult.granted) {
                    // REQUEST_CAMERA tags this result so it can be told apart from a gallery pick,
                    // which uses CHOOSE_REQUEST.
                    PictureSelector.create(((PermissionRequester) this.owner).owner).openCamera(PictureMimeType.ofImage()).selectionMode(PictureConfig.SINGLE).imageEngine(GlideImageEngine.getInstance()).isEnableCrop(true).cutOutQuality(50).withAspectRatio(1, 1).freeStyleCropEnabled(true).isCompress(true).forResult(PictureConfig.REQUEST_CAMERA);
                }
                else if(!permissionResult.shouldShowRequestPermissionRationale) {
                    // Reached on a denial when Android no longer offers a rationale, as after a
                    // permanent refusal; a plain denial with a rationale still pending does
                    // nothing.
                    UploadPhotosFragment.showPermissionDialog(((PermissionRequester) this.owner).owner, permissionResult.name);
                }
                break;
            }
            case 1 : {
                Permission permissionResult = (Permission) result;
                if(permissionResult.granted) {
                    PictureSelector.create(((PermissionRequester) this.owner).owner).openGallery(PictureMimeType.ofImage()).selectionMode(PictureConfig.SINGLE).imageEngine(GlideImageEngine.getInstance()).isEnableCrop(true).cutOutQuality(50).withAspectRatio(1, 1).freeStyleCropEnabled(true).isCompress(true).forResult(PictureConfig.CHOOSE_REQUEST);
                }
                else if(!permissionResult.shouldShowRequestPermissionRationale) {
                    UploadPhotosFragment.showPermissionDialog(((PermissionRequester) this.owner).owner, permissionResult.name);
                }
                break;
            }
            default: {
                throw null;
            }
        }
    }
}
