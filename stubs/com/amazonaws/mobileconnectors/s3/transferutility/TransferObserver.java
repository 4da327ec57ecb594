// Stand-in for the S3 TransferUtility (not served; S3 can't be had): one upload, its id, key and
// state. A listener set after the upload has finished is told its final state at once.
package com.amazonaws.mobileconnectors.s3.transferutility;

public class TransferObserver {
    private final int id;
    private final String key;
    private final String absoluteFilePath;
    private TransferListener listener;
    private TransferState state;

    TransferObserver(int id, String key, String absoluteFilePath) {
        this.id = id;
        this.key = key;
        this.absoluteFilePath = absoluteFilePath;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getAbsoluteFilePath() {
        return absoluteFilePath;
    }

    public synchronized TransferState getState() {
        return state;
    }

    public void setTransferListener(TransferListener listener) {
        TransferState done;
        synchronized (this) {
            this.listener = listener;
            done = state == TransferState.COMPLETED || state == TransferState.FAILED ? state : null;
        }
        if (done != null && listener != null) {
            listener.onStateChanged(id, done);
        }
    }

    void changeState(TransferState newState, Exception error) {
        TransferListener current;
        synchronized (this) {
            state = newState;
            current = listener;
        }
        if (current != null) {
            if (error != null) {
                current.onError(id, error);
            }
            current.onStateChanged(id, newState);
        }
    }

    void progress(long bytesCurrent, long bytesTotal) {
        TransferListener current;
        synchronized (this) {
            current = listener;
        }
        if (current != null) {
            current.onProgressChanged(id, bytesCurrent, bytesTotal);
        }
    }
}
