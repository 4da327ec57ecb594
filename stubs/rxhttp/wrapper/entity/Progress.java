// Stand-in for RxHttp's Progress (RxHttp is not served): how far a download has come.
package rxhttp.wrapper.entity;

/**
 * Unlike RxHttp's Progress, this has no getters.
 */
public class Progress {
    private final int progress;
    private final long currentSize;
    private final long totalSize;

    public Progress(int progress, long currentSize, long totalSize) {
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }
}
