// Stand-in for Compose's Composer.Empty: what rememberedValue gives for a new slot.
package unnamed;

public final class EmptyMarker {
    EmptyMarker() {
    }
}
