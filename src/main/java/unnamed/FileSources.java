package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Turns the path and uri strings that requests carry into entries. Content providers are
 * registered in entries by uri scheme.
 */
public final class FileSources {
    public static final ConcurrentHashMap<String, DocumentProvider> entries = new ConcurrentHashMap<>();

    /** The entry for a path, file:// or content:// string, or null when it does not exist. */
    public static FileEntry open(String path) {
        if (path.startsWith("content:")) {
            DocumentProvider provider = entries.get("content");
            return provider == null ? null : provider.refresh(path);
        }
        String local = resolvePath(path);
        if (local == null) return null;
        File file = new File(local);
        return file.exists() ? new FileWrapper(file) : null;
    }

    /** The local absolute path a string names, or null when it is not local. */
    public static String resolvePath(String path) {
        if (path.startsWith("file:")) return Uri.parse(path).getPath();
        return path.startsWith("/") ? path : null;
    }
}
