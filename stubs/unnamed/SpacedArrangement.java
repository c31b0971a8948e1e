// Stand-in for Compose's Arrangement.spacedBy.
package unnamed;

public final class SpacedArrangement extends HorizontalArrangement {
    public SpacedArrangement(float spacing, boolean rtlMirror, AlignmentLambda alignment) {
        // Mirroring and alignment ignored.
        super(spacing);
    }
}
