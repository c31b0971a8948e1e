package unnamed;

import java.io.File;
import java.util.List;

/** A copied database file and the names of its tables and views. */
public final class DatabaseSnapshot {

    public final File file;

    public final List<String> names;

    public DatabaseSnapshot(final File file, final List<String> names) {
        this.file = file;
        this.names = names;
    }
}
