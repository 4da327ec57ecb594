package app.photo.upload;

import app.util.S3TransferUtils;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.blankj.utilcode.util.LogUtils;

/**
 * Reacts to one S3 transfer; on success the uploaded file path is handed to the fragment, and
 * every end state dismisses the loading dialog.
 */
public final class UploadTransferListener implements TransferListener {
    public UploadTransferListener(UploadPhotosFragment uploadPhotosFragment, TransferObserver transferObserver) {
        super();
        this.owner = uploadPhotosFragment;
        this.observer = transferObserver;
    }

    public final UploadPhotosFragment owner;
    public final TransferObserver observer;

    @Override // com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
    public void onError(int id, Exception exc) {
        LogUtils.e(String.valueOf(exc));
        owner.dismissLoading();
    }

    @Override // com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
    }

    @Override // com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
    public void onStateChanged(int id, TransferState state) {
        TransferObserver transferObserver = this.observer;
        // State changes for other transfer ids are ignored for completion, but a FAILED state
        // below is handled for any id.
        if((transferObserver != null) && id == transferObserver.getId()) {

            if(state == TransferState.COMPLETED) {
                String filePath = S3TransferUtils.getUrl(transferObserver);

                // The photo record is sent before the loading dialog is dismissed, so that step runs after
                // the server call starts.
                UploadPhotosFragment.uploadPhoto(owner, filePath);
                owner.dismissLoading();
            }
        }

        if(state == TransferState.FAILED) {
            LogUtils.e("AWS FAILED");
            this.owner.dismissLoading();
        }
    }
}
