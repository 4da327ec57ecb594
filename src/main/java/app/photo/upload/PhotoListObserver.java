/*
 * Handles the server reply to a photo upload. It replaces the grid adapter's list with the
 * returned photo list, then refreshes the add tile and the count label.
 */
package app.photo.upload;

import app.network.ErrorObserver;

import com.obnotro.jojorlite.entity.PhotoData;

public final class PhotoListObserver extends ErrorObserver {
    public final UploadPhotosFragment fragment;

    public PhotoListObserver(UploadPhotosFragment uploadPhotosFragment) {
        this.fragment = uploadPhotosFragment;
    }

    @Override
    public void onNext(Object obj) {
        PhotoData photoData = (PhotoData) obj;
        this.fragment.photoAdapter.setList(photoData.getPhoto_list());
        UploadPhotosFragment.updateCount(this.fragment);
    }
}
