// Stand-in for Compose's SelectionContainer: its texts can be selected.
package unnamed;

public final class ScaffoldHost {
    public static void show(Modifier modifier, ComposableBlock content, Composer composer, int changed) {
        UiNode node = composer.startLeaf("selection");
        node.modifier = modifier != null ? modifier : EmptyModifier.INSTANCE;
        content.invoke(composer, 0);
        composer.endGroup(true);
    }
}
