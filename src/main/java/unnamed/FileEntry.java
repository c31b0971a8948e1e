package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

/**
 * One file or folder from any source. child(name) may name an entry that does not exist yet.
 */
public interface FileEntry {
    String getName();

    /** The path or uri string that FileSources.open resolves back to this entry. */
    String getFmPath();

    boolean isDirectory();

    /** -1 when unknown. */
    long getSize();

    long getLastModified();

    /** Non-null only for plain local files. */
    File getJavaFile();

    boolean exists();

    List<FileEntry> children() throws IOException;

    FileEntry child(String name);

    FileEntry createFile(String name) throws IOException;

    FileEntry createDirectory(String name) throws IOException;

    /** Removes this one entry; a folder must be empty. */
    boolean delete();

    InputStream inputStream() throws IOException;

    OutputStream outputStream() throws IOException;

    default FileKind getKind() {
        return FileKind.of(this);
    }

    /** The lower-case extension without its dot, or "". */
    default String getExtension() {
        String name = getName();
        int dot = name.lastIndexOf('.');
        return dot <= 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    default boolean isLocal() {
        return getJavaFile() != null;
    }
}
