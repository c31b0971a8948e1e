package unnamed;

/** A stored entry of a synced list. */
public final class SyncEntry {

    public final String key;

    public final String extra;

    public final String value;

    public SyncEntry(final String key, final String extra, final String value) {
        this.key = key;
        this.extra = extra;
        this.value = value;
    }
}
