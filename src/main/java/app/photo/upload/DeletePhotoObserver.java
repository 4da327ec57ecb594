/*
 * Handles the server reply to a delete request for the fragment's single media slot: the JSON
 * string is parsed, a code of 0 puts the screen back to its empty state, and the server message is
 * toasted either way.
 */
package app.photo.upload;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.network.ErrorObserver;
import com.blankj.utilcode.util.GsonUtils;

import com.obnotro.jojorlite.entity.DeletePhotoData;

public final class DeletePhotoObserver extends ErrorObserver {
    public DeletePhotoObserver(VideoUploadFragment videoUploadFragment) {
        super();
        this.host = videoUploadFragment;
    }

    public final VideoUploadFragment host;

    @Override
    public void onNext(Object t) {
        DeletePhotoData deletePhotoData = GsonUtils.getGson().fromJson(((String)t), DeletePhotoData.class);
        // Code 0 is success, so the add slot and tip come back, the video area hides and the
        // counter drops to 0 of 1.
        if(deletePhotoData.getCode() == 0) {
            FrameLayout lvAdd = host.getBinding().lvAdd;
            lvAdd.setVisibility(View.VISIBLE);
            TextView textView = host.getBinding().uploadTips;
            textView.setVisibility(View.VISIBLE);
            ViewGroup lvVideo = host.getBinding().lvVideo;
            lvVideo.setVisibility(View.GONE);
            host.getBinding().tvNumber.setText("0/1");
        }

        host.showToast(deletePhotoData.getMsg());
    }
}
