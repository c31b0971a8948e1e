package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * What an entry is, for its label, icon and category.
 */
public enum FileKind {
    FOLDER, IMAGES, VIDEOS, AUDIO, DOCUMENTS, PDF, ARCHIVES, APK, TEXT, OTHER;

    private static final Map<String, FileKind> BY_EXTENSION = new HashMap<>();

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
        for (String extension : extensions.split(" ")) BY_EXTENSION.put(extension, kind);
    }

    public static FileKind of(FileEntry entry) {
        if (entry.isDirectory()) return FOLDER;
        FileKind kind = BY_EXTENSION.get(entry.getExtension());
        return kind == null ? OTHER : kind;
    }
}
