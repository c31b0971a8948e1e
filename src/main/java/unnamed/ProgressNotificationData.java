package unnamed;

/**
 * A snapshot of one running request's progress, as the notification shows it.
 */
public final class ProgressNotificationData {
    public final OperationKind type;
    public final String detail;
    public final boolean indeterminate;
    public final long processedBytes;
    public final long totalBytes;
    public final int doneItems;
    public final int totalItems;

    public ProgressNotificationData(OperationKind type, String detail, boolean indeterminate, long processedBytes,
                                    long totalBytes, int doneItems, int totalItems) {
        this.type = type;
        this.detail = detail;
        this.indeterminate = indeterminate;
        this.processedBytes = processedBytes;
        this.totalBytes = totalBytes;
        this.doneItems = doneItems;
        this.totalItems = totalItems;
    }

    /** The larger of the byte and the item fraction, because delete, purge and restore move no bytes. */
    public float progress() {
        float bytes = totalBytes > 0 ? (float) processedBytes / totalBytes : 0f;
        float items = totalItems > 0 ? (float) doneItems / totalItems : 0f;
        return Math.max(bytes, items);
    }
}
