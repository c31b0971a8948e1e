/*
 * Sorts files by name without regard to case, so "a.txt" and "A.txt" compare equal and "B" follows
 * "a".
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

/** Orders files by name, ignoring case. */
public final class FileNameComparator implements Comparator<File> {

    public FileNameComparator(final byte stage) {
    }

    @Override
    public int compare(final File a, final File b) {
        return a.getName().compareToIgnoreCase(b.getName());
    }
}
