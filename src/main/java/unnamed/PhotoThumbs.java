/*
 * Draws a clickable row with a fixed background colour and padding around the caller's content.
 */
package unnamed;

import android.view.Gravity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A button of the details sheet around its label.
 */
public final class PhotoThumbs {
    public static void show(Function0 onClick, Modifier modifier, boolean unused, Object shape, Object colors, Object border,
                            Object padding, Function2 content, Composer composer, int changed) {
        // Starts from the given modifier, or an empty one when null, then adds the click, the
        // background and 16 by 8 padding.
        Modifier m = (modifier != null ? modifier : EmptyModifier.INSTANCE).then(new Modifier.Click(onClick, null))
                .then(new Modifier.Background(0xFFBBDEFBL << 32)).then(new Modifier.Padding(16f, 8f, 16f, 8f));
        // Children are spaced 8 apart and centred vertically. content is invoked with the same
        // composer and a zero flag.
        Layouts.show(new RowMeasurePolicy(8f, Gravity.CENTER_VERTICAL), m, composer, () -> content.invoke(composer, 0));
    }
}
