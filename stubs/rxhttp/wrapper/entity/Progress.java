// Stand-in for RxHttp's Progress (RxHttp is not served): how far a download has come.
package rxhttp.wrapper.entity;

public class Progress {
    private final int progress;
    private final long currentSize;
    private final long totalSize;

    public Progress(int progress, long currentSize, long totalSize) {
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    /** Percent done, 0..100; 0 while the total size is unknown. */
    public int getProgress() {
        return progress;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    /** Bytes in all, or -1 when the server does not say. */
    public long getTotalSize() {
        return totalSize;
    }
}
