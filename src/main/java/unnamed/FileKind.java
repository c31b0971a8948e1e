/*
 * Classifies an entry by checking folders first, then a fixed extension table, then a
 * split-archive name pattern, with OTHER as the fallback.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * What an entry is, for its label, icon and category.
 */
public enum FileKind {
    FOLDER, IMAGES, VIDEOS, AUDIO, DOCUMENTS, PDF, ARCHIVES, APK, TEXT, OTHER;

    /**
     * Filled once by the static block; listing an extension a second time would overwrite its
     * earlier kind.
     */
    private static final Map<String, FileKind> BY_EXTENSION = new HashMap<>();
    /** Split volumes, named as OperationHandler recognises them: "x.7z.001", "x.r00" ("x.part1.rar" ends in rar). */
    private static final Pattern SPLIT_VOLUME = Pattern.compile("\\.7z\\.\\d{3}$|\\.r\\d{2}$");

    static {
        put(IMAGES, "jpg jpeg png gif webp bmp heic");
        put(VIDEOS, "mp4 mkv webm avi mov 3gp");
        put(AUDIO, "mp3 wav ogg flac m4a aac opus");
        put(DOCUMENTS, "doc docx xls xlsx ppt pptx odt ods odp rtf csv");
        put(PDF, "pdf");
        put(ARCHIVES, "zip jar 7z rar tar gz tgz bz2 tbz2 xz txz");
        put(APK, "apk");
        put(TEXT, "txt md log json xml html htm ini conf yml yaml properties java kt py js css sh");
    }

    private static void put(FileKind kind, String extensions) {
        // The lists are split on single spaces, so each extension must be lower case and without
        // its dot to match getExtension.
        for (String extension : extensions.split(" ")) BY_EXTENSION.put(extension, kind);
    }

    public static FileKind of(FileEntry entry) {
        if (entry.isDirectory()) return FOLDER;
        FileKind kind = BY_EXTENSION.get(entry.getExtension());
        // Consulted only when the extension is unknown: "Backup.7Z.001" has the extension "001"
        // and misses the table, but its lower-cased name matches the 7z pattern, giving ARCHIVES.
        if (kind == null && SPLIT_VOLUME.matcher(entry.getName().toLowerCase(Locale.ROOT)).find()) return ARCHIVES;
        return kind == null ? OTHER : kind;
    }
}
