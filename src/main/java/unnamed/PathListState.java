package unnamed;

/** A stored list of paths. */
public final class PathListState {

    public Iterable<String> paths;

    public PathListState(final Iterable<String> paths) {
        this.paths = paths;
    }
}
