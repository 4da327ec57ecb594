/*
 * Follows an S3 upload started from the edit screen. When the watched transfer completes, it
 * submits the uploaded file's URL as user info and hides the loading indicator. On failure or
 * error, it logs the problem and hides the indicator.
 */
package app.callbacks.settings;

import app.util.S3TransferUtils;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.blankj.utilcode.util.LogUtils;
import com.obnotro.jojorlite.views.activity.settings.EditActivity;

public final class TransferStateListener implements TransferListener {
    @Override
    public void onStateChanged(int id, TransferState state) {
        // Completion counts only for the transfer this listener was built with, so other transfer
        // ids are ignored. FAILED is handled for any id.
        if (this.observer != null && id == this.observer.getId() && state == TransferState.COMPLETED) {
            String filePath = S3TransferUtils.getUrl(this.observer);
            EditActivity.submitUserInfo(activity, filePath, 1);
            this.activity.dismissLoading();
        }

        if (state == TransferState.FAILED) {
            LogUtils.e("AWS FAILED");
            this.activity.dismissLoading();
        }

    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
    }

    @Override
    public void onError(int id, Exception ex) {
        // The exception is logged through String.valueOf, so a null exception logs as "null" and
        // does not throw.
        LogUtils.e(String.valueOf(ex));
        activity.dismissLoading();
    }

    public TransferStateListener(EditActivity activity, TransferObserver observer) {
        this.activity = activity;
        this.observer = observer;
    }

    public final EditActivity activity;
    public final TransferObserver observer;
}
