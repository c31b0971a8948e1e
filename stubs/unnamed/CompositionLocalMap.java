// Stand-in for Compose's CompositionLocalMap: locals are read through their defaults here.
package unnamed;

public final class CompositionLocalMap {
    public static final CompositionLocalMap EMPTY = new CompositionLocalMap();
}
