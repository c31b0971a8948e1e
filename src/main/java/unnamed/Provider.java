package unnamed;

/** Where a search looks. */
public interface Provider {
    FileEntry getRoot();
}
