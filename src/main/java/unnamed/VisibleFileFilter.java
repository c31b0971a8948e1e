package unnamed;

import java.io.File;
import java.io.FileFilter;

/** Accepts files that are not hidden. */
public final class VisibleFileFilter implements FileFilter {

    @Override
    public boolean accept(final File file) {
        return !file.isHidden();
    }
}
