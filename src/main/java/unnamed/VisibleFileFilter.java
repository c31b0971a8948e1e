package unnamed;

import java.io.File;
import java.io.FileFilter;

/** Accepts the files of a playlist: visible audio and video files. */
public final class VisibleFileFilter implements FileFilter {

    @Override
    public boolean accept(final File file) {
        FileKind kind = new FileWrapper(file).getKind();
        return !file.isHidden() && (kind == FileKind.AUDIO || kind == FileKind.VIDEOS);
    }
}
