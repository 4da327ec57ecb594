package app.photo.upload;

import app.util.UploadUtil;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

/**
 * Reacts to one S3 transfer; on success the uploaded file path is handed to the fragment, and
 * every end state calls onUploadFinished.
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
        c.f.a.a.j_2.a(new Object[]{String.valueOf(exc)});
        owner.onUploadFinished();
    }

    @Override // com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
    }

    @Override // com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
    public void onStateChanged(int id, TransferState state) {
        TransferObserver transferObserver = this.observer;
        // State changes for other transfer ids are ignored for completion, but a FAILED state
        // below is handled for any id.
        if((transferObserver != null) && id == transferObserver.a_5) {

            if(state == TransferState.COMPLETED) {
                UploadPhotosFragment fragment = owner;
                String filePath = UploadUtil.getFilePath(transferObserver);

                // The photo record is sent before onUploadFinished, so the finish step runs after
                // the server call starts.
                UploadPhotosFragment.uploadPhoto(fragment, filePath);
                owner.onUploadFinished();
            }
        }

        if(state == TransferState.FAILED) {
            c.f.a.a.j_2.a(new Object[]{"AWS FAILED"});
            this.owner.onUploadFinished();
        }
    }
}
