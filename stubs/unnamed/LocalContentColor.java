// Stand-in for Compose Material's LocalContentColor.
package unnamed;

public final class LocalContentColor {
    public static final CompositionLocalKey key = new CompositionLocalKey(new ContentColor(0xFF424242L << 32));
}
