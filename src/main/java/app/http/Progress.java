package app.http;

/**
 * Progress of a transfer: the percentage and the bytes done out of the total.
 */
public class Progress {
    public final int progress;
    public final long currentSize;
    public final long totalSize;

    public Progress(int progress, long currentSize, long totalSize) {
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    @Override
    public String toString() {
        return "Progress{progress=" + progress + ", currentSize=" + currentSize + ", totalSize=" + totalSize + '}';
    }
}
