/*
 * Progress record that also carries an arbitrary result object, which toString prints after the
 * progress fields.
 */
package app.http;

public final class ProgressResult extends Progress {
    public Object result;

    public ProgressResult(int progress, long currentSize, long totalSize) {
        super(progress, currentSize, totalSize);
    }

    @Override
    public final String toString() {
        return "ProgressT{progress=" + this.progress + ", currentSize=" + this.currentSize + ", totalSize=" + this.totalSize + ", result=" + this.result + '}';
    }

    /**
     * Result-only form: progress, current size and total size all start at zero.
     */
    public ProgressResult(Object result) {
        super(0, 0L, 0L);
        this.result = result;
    }
}
