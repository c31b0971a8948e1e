package unnamed;

import android.view.Gravity;

/**
 * A button of the details sheet around its label.
 */
public final class PhotoThumbs {
    public static void show(LoadingCallback onClick, Modifier modifier, boolean unused, Object shape, Object colors, Object border,
                            Object padding, ComposeLambda content, Composer composer, int changed) {
        Modifier m = (modifier != null ? modifier : EmptyModifier.INSTANCE).then(new Modifier.Click(onClick, null))
                .then(new Modifier.Background(0xFFBBDEFBL << 32)).then(new Modifier.Padding(16f, 8f, 16f, 8f));
        Layouts.show(new RowMeasurePolicy(8f, Gravity.CENTER_VERTICAL), m, composer, () -> content.invoke(composer, 0));
    }
}
