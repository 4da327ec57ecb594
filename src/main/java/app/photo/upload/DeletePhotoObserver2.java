/*
 * Handles the string result of a photo delete request by parsing it as JSON. On code 0 it replaces
 * the upload fragment's photo list with the returned photos and refreshes the count. The server
 * message is shown as a toast whatever the code.
 */
package app.photo.upload;

import app.network.ErrorObserver;
import com.blankj.utilcode.util.GsonUtils;

import com.obnotro.jojorlite.entity.DeletePhotoData;

import kotlin.jvm.internal.Intrinsics;

public final class DeletePhotoObserver2 extends ErrorObserver {

    public final UploadPhotosFragment owner;

    @Override
    public void onNext( Object t) {
        if ( t != null) {
            DeletePhotoData data = GsonUtils.getGson().fromJson((String) t, DeletePhotoData.class);
            // Only code 0 touches the list and the count; any other code leaves the photos as they
            // were.
            if (data.getCode() == 0) {
                this.owner.photoAdapter.setList(data.getData().getPhoto_list());
                UploadPhotosFragment.updateCount(this.owner);
            }

            this.owner.showToast(data.getMsg());
        } else {
            // This branch runs only when t is null, so the check throws and names the parameter
            // "t".
            Intrinsics.checkParameterIsNotNull(t, "t");
        }
    }

    public DeletePhotoObserver2( UploadPhotosFragment owner) {
        super();
        this.owner = owner;
    }
}
