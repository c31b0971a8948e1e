/*
 * Presents a content-provider document as a childless FileEntry whose path is a URI string. Name,
 * size and date are fixed at construction, while existence is rechecked through the provider.
 * Delete and both streams go straight to the provider's ContentResolver, with the path parsed as a
 * Uri. Creating anything inside it throws.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * A FileEntry served by a content provider, such as a file another app shares. It has no children.
 */
public final class ProviderFile implements FileEntry {
    public final DocumentProvider provider;
    /**
     * A content URI string, parsed again for each delete or stream.
     */
    public final String path;
    public final String name;
    public final long size;
    public final long lastModified;
    public final long flags;

    public ProviderFile(DocumentProvider provider, String path, String name, long size, long lastModified, long flags) {
        this.provider = provider;
        this.path = path;
        this.name = name;
        this.size = size;
        this.lastModified = lastModified;
        this.flags = flags;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getFmPath() {
        return path;
    }

    @Override
    public boolean isDirectory() {
        // Always reported as a file, so children are empty and child lookup gives null.
        return false;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public long getLastModified() {
        return lastModified;
    }

    @Override
    public File getJavaFile() {
        // No java.io.File backs a provider document, so callers get null.
        return null;
    }

    @Override
    public boolean exists() {
        // Exists only while the provider still returns an entry for the path.
        return provider.refresh(path) != null;
    }

    @Override
    public List<FileEntry> children() {
        return Collections.emptyList();
    }

    @Override
    public FileEntry child(String name) {
        return null;
    }

    @Override
    public FileEntry createFile(String name) throws IOException {
        // Creating a child fails with an IOException naming the path.
        throw new IOException("Read-only: " + path);
    }

    @Override
    public FileEntry createDirectory(String name) throws IOException {
        throw new IOException("Read-only: " + path);
    }

    @Override
    public boolean delete() {
        // ContentResolver.delete returns the number of rows removed, so this is true only if at
        // least one went.
        return provider.resolver.delete(Uri.parse(path), null, null) > 0;
    }

    @Override
    public InputStream inputStream() throws IOException {
        InputStream in = provider.resolver.openInputStream(Uri.parse(path));
        // openInputStream may return null; that becomes FileNotFoundException, so callers never
        // get a null stream.
        if (in == null) throw new FileNotFoundException(path);
        return in;
    }

    @Override
    public OutputStream outputStream() throws IOException {
        OutputStream out = provider.resolver.openOutputStream(Uri.parse(path));
        // Same null check for the output stream.
        if (out == null) throw new FileNotFoundException(path);
        return out;
    }
}
