/*
 * Kotlin two-argument function that asks for the permission a photo source needs. It passes each
 * result, on the main thread, to a PermissionConsumer that holds this requester as its owner.
 */
package app.photo.upload;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PermissionRequester extends Lambda implements Function2 {

    public PermissionRequester(UploadPhotosFragment uploadPhotosFragment) {
        super(2);
        this.owner = uploadPhotosFragment;
    }

    public final UploadPhotosFragment owner;

    @Override
    public Object invoke(Object first, Object second) {
        // Unboxes the generic arguments; the first must be a Number and the second a String, or
        // the casts fail.
        invoke(((Number) first).intValue(), (String) second);
        return Unit.INSTANCE;
    }

    // Option 0 opens the camera, any other option the gallery
    public final void invoke(int option, String text) {
        if(option == 0) {
            // Consumer index 0 matches the camera branch in PermissionConsumer, and index 1 below
            // matches the gallery branch.
            new RxPermissions(this.owner).requestEach("android.permission.CAMERA").observeOn(AndroidSchedulers.mainThread()).subscribe(new PermissionConsumer(0, this));
            return;
        }
        new RxPermissions(this.owner).requestEach("android.permission.READ_EXTERNAL_STORAGE").observeOn(AndroidSchedulers.mainThread()).subscribe(new PermissionConsumer(1, this));
    }
}
