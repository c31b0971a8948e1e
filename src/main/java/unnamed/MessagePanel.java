/*
 * Draws a centred column for empty or error states. It holds a 64 by 64 icon, the title in the
 * theme's title style and, when given, a body in the body style, with 8 spacing and 32 padding on
 * a full-width box.
 */
package unnamed;

import android.view.Gravity;

/**
 * A centred panel: a large icon, a title and an optional body.
 */
public final class MessagePanel {
    public static void show(ImageVector icon, String title, String body, Object modifier, Object action, Object onAction,
                            Composer composer, int changed, int mask) {
        // The theme read from LocalColors supplies both text styles.
        ThemeColors typography = (ThemeColors) composer.consume(LocalColors.KEY);
        Layouts.show(new ColumnMeasurePolicy(8f, Gravity.CENTER_HORIZONTAL), Paddings.all(Sizes.fillMaxWidth(EmptyModifier.INSTANCE, 1f), 32f),
                composer, () -> {
                    // The title doubles as the icon's description.
                    IconAction.ActionIcon(icon, title, Sizes.height(Sizes.width(EmptyModifier.INSTANCE, 64f), 64f), 0L, composer, 0, 8);
                    Texts.show(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, typography.titleStyle, composer, 0, 0, 0);
                    // A null body draws only the icon and the title.
                    if (body != null) {
                        Texts.show(body, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, typography.bodyStyle, composer, 0, 0, 0);
                    }
                });
    }
}
