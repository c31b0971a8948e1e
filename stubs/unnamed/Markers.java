// Stand-in for Compose's Composer.Companion: holds the empty-slot marker.
package unnamed;

public final class Markers {
    public static final EmptyMarker EMPTY = new EmptyMarker();
}
