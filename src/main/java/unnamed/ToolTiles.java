/*
 * Draws one clickable tile as a horizontally centred column, the icon six units above its label in
 * the theme's body style. The tile sits on a tinted, padded background, and its size comes from
 * the weight modifier the caller passes, which the click, background and padding are chained onto.
 */
package unnamed;

import android.view.Gravity;
import kotlin.jvm.functions.Function0;

/**
 * A tool tile: its icon over its label, taking its share of the row.
 */
public final class ToolTiles {
    public static void show(ImageVector icon, String label, ItemStyle weight, Function0 onClick, Composer composer, int changed) {
        Modifier modifier = weight.then(new Modifier.Click(onClick, null)).then(new Modifier.Background(0xFFE3F2FDL << 32))
                .then(new Modifier.Padding(8f, 12f, 8f, 12f));
        Layouts.show(new ColumnMeasurePolicy(6f, Gravity.CENTER_HORIZONTAL), modifier, composer, () -> {
            IconAction.ActionIcon(icon, label, null, 0L, composer, 0, 8);
            Texts.show(label, null, 0L, 0L, null, null, 0L, null, 0L, 2, true, 2, 0,
                    ((ThemeColors) composer.consume(LocalColors.KEY)).bodyStyle, composer, 0, 0, 0);
        });
    }
}
