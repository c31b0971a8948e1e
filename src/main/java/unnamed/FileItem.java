package unnamed;

/** A row of the saved folders list. */
public final class FileItem {

    public final String path;

    public final String name;

    public final boolean exists;

    public FileItem(final String path, final String name, final boolean exists) {
        this.path = path;
        this.name = name;
        this.exists = exists;
    }
}
