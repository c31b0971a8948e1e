// Stand-in for Compose Material's CircularProgressIndicator: an indeterminate spinner.
package unnamed;

public final class ProgressIndicators {
    public static void show(Modifier modifier, long color, float strokeWidth, long trackColor, int cap, float gap,
                            Composer composer, int changed, int mask) {
        // Colour, stroke and cap arguments are dropped.
        UiNode node = composer.startLeaf("progress");
        node.modifier = modifier != null ? modifier : EmptyModifier.INSTANCE;
        composer.endGroup(true);
    }
}
