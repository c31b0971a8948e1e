/*
 * Builds content URIs whose path is a local file's absolute path, starts a share chooser with
 * them, and serves those URIs back to receiving apps. openFile and query turn the URI path
 * straight back into a File, so the URI built in share is the only link between the two halves.
 * insert, delete and update all throw.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lends local files to the app a file is shared with, read only, as content:// items.
 */
public final class ShareProvider extends ContentProvider {
    private static final String AUTHORITY = "biz.priradex.android.filemanager.files";

    /** Opens the chooser to send a local file to another app. */
    public static void share(Context context, FileEntry entry, String title) {
        Uri uri = new Uri.Builder().scheme("content").authority(AUTHORITY).path(entry.getJavaFile().getAbsolutePath()).build();
        // The read grant lets the receiving app open the URI, and the MIME type comes from the
        // file name's extension.
        Intent send = new Intent(Intent.ACTION_SEND).setType(type(entry.getName())).putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The new-task flag allows starting the chooser from a context that is not an activity.
        context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static String type(String name) {
        // Spaces become underscores before the extension is looked up, so a name like "my
        // photo.jpg" still gives jpg; an unknown extension falls back to application/octet-stream.
        String extension = MimeTypeMap.getFileExtensionFromUrl(name.replace(' ', '_'));
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The requested mode is ignored; the file is always opened read only.
        return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        File file = new File(uri.getPath());
        MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[] {file.getName(), file.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return type(uri.getLastPathSegment());
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }
}
