package unnamed;

/** A saved (kind, value) pair. */
public final class ContentTypeInfo {

    public Enum type;

    public String value;
}
