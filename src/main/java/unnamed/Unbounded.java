package unnamed;

/** A SizedItem with no upper bound. */
public final class Unbounded extends SizedItem {
}
