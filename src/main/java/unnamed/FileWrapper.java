/*
 * Adapts a java.io.File to FileEntry, making a new wrapper for each child and comparing wrappers
 * by their File. Results come straight from File calls. Failed listing and creation are turned
 * into IOExceptions.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A FileEntry over a local java.io.File.
 */
public final class FileWrapper implements FileEntry {
    public final File file;

    public FileWrapper(File file) {
        this.file = file;
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public String getFmPath() {
        return file.getAbsolutePath();
    }

    @Override
    public boolean isDirectory() {
        return file.isDirectory();
    }

    @Override
    public long getSize() {
        // Folders and missing paths report -1, the interface's unknown size, instead of whatever
        // length returns for them.
        return file.isFile() ? file.length() : -1L;
    }

    @Override
    public long getLastModified() {
        return file.lastModified();
    }

    @Override
    public File getJavaFile() {
        return file;
    }

    @Override
    public boolean exists() {
        return file.exists();
    }

    @Override
    public List<FileEntry> children() throws IOException {
        File[] files = file.listFiles();
        // listFiles returns null when the path is not a readable folder, and that becomes an
        // exception instead of an empty list.
        if (files == null) throw new IOException("Cannot list " + file);
        List<FileEntry> list = new ArrayList<>(files.length);
        for (File f : files) list.add(new FileWrapper(f));
        return list;
    }

    @Override
    public FileEntry child(String name) {
        return new FileWrapper(new File(file, name));
    }

    @Override
    public FileEntry createFile(String name) throws IOException {
        File f = new File(file, name);
        // createNewFile returns false when the name already exists. An existing plain file is
        // accepted and returned, so creating it twice succeeds.
        if (!f.createNewFile() && !f.isFile()) throw new IOException("Cannot create " + f);
        return new FileWrapper(f);
    }

    @Override
    public FileEntry createDirectory(String name) throws IOException {
        File f = new File(file, name);
        // An existing folder likewise counts as success, while a missing parent makes mkdir fail
        // and throws.
        if (!f.mkdir() && !f.isDirectory()) throw new IOException("Cannot create " + f);
        return new FileWrapper(f);
    }

    @Override
    public boolean delete() {
        return file.delete();
    }

    @Override
    public InputStream inputStream() throws IOException {
        return new FileInputStream(file);
    }

    @Override
    public OutputStream outputStream() throws IOException {
        // FileOutputStream truncates any existing content.
        return new FileOutputStream(file);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FileWrapper && ((FileWrapper) o).file.equals(file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }
}
