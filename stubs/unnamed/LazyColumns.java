// Stand-in for Compose's LazyColumn: a scrolling vertical list that composes all its items.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Ignores state, reversal, arrangement, alignment, scroll switch and fling, which Compose's
 * LazyColumn all honours.
 */
public final class LazyColumns {
    public static void show(Modifier modifier, Object state, PaddingSet contentPadding, Object reverse, Object arrangement,
                            Object alignment, boolean userScrollEnabled, Object fling, Function1 content,
                            Composer composer, int changed, int mask) {
        UiNode node = composer.startLeaf("list");
        Modifier m = modifier != null ? modifier : EmptyModifier.INSTANCE;
        node.modifier = contentPadding == null ? m : Paddings.padding(m, contentPadding);
        LazyScope scope = new LazyScope();
        content.invoke(scope);
        for (Object[] item : scope.items) {
            composer.startReplaceGroup(String.valueOf(item[0]).hashCode());
            ((Function2) item[1]).invoke(composer, 0);
            composer.endGroup(false);
        }
        composer.endGroup(true);
    }
}
