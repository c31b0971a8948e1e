package unnamed;

/** The published form of a synced entry. */
public final class SyncEntryState {

    public final String key;

    public final String extra;

    public final String value;

    public SyncEntryState(final String key, final String extra, final String value) {
        this.key = key;
        this.extra = extra;
        this.value = value;
    }
}
