/*
 * Wraps a label in a horizontal row that fills the width and reacts to clicks. The row is padded
 * 16 at the sides and 12 above and below, with 8 between children, and its content is centred
 * vertically.
 */
package unnamed;

import android.view.Gravity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A menu item: a full-width clickable row around its label.
 */
public final class Buttons {
    public static void show(Function2 content, Function0 onClick, Modifier modifier, boolean unused, Object colors,
                            Object padding, Composer composer, int changed) {
        Modifier m = Sizes.fillMaxWidth(modifier != null ? modifier : EmptyModifier.INSTANCE, 1f)
                .then(new Modifier.Click(onClick, null)).then(new Modifier.Padding(16f, 12f, 16f, 12f));
        Layouts.show(new RowMeasurePolicy(8f, Gravity.CENTER_VERTICAL), m, composer, () -> content.invoke(composer, 0));
    }
}
