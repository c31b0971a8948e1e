package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/**
 * Reads the name and size of content:// items through the ContentResolver.
 */
public final class DocumentProvider {
    public final ContentResolver resolver;

    public DocumentProvider(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /** The item's current name and size, or null when it can no longer be read. */
    public ProviderFile refresh(String path) {
        Uri uri = Uri.parse(path);
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) return null;
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
            String name = nameIndex >= 0 ? cursor.getString(nameIndex) : null;
            if (name == null) name = uri.getLastPathSegment();
            long size = sizeIndex >= 0 && !cursor.isNull(sizeIndex) ? cursor.getLong(sizeIndex) : -1L;
            return new ProviderFile(this, path, name, size, 0L, 0L);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
