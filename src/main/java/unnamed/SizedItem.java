package unnamed;

/** An item with a position. */
public abstract class SizedItem {

    public long position;
}
