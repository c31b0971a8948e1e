// Stand-in for Compose's Spacer: an empty node sized by its modifier.
package unnamed;

public final class Spacers {
    public static void show(Composer composer, Modifier modifier) {
        composer.startLeaf("spacer").modifier = modifier;
        composer.endGroup(true);
    }
}
