/*
 * Draws the two-part rows of a details sheet: a label in the palette's secondary text colour at a
 * fixed width of 96, then the value, both in the theme's body style. hashRow feeds such a row from
 * a loader that shows the calculating string until the producer's result replaces it.
 */
package unnamed;

import android.view.Gravity;

import biz.priradex.android.filemanager.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * A label and value row of the details sheet.
 */
public final class DetailRow {
    public static void show(String label, String value, Composer composer, int changed) {
        TextStyle body = ((ThemeColors) composer.consume(LocalColors.KEY)).bodyStyle;
        long labelColor = ((Palette) composer.consume(LocalPalette.KEY)).secondaryText;
        // The label's fixed width keeps the values of stacked rows lined up in one column.
        Layouts.show(new RowMeasurePolicy(0f, Gravity.TOP), Paddings.symmetric(EmptyModifier.INSTANCE, 0f, 6f), composer, () -> {
            Texts.show(label, Sizes.width(EmptyModifier.INSTANCE, 96f), labelColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, body, composer, 0, 0, 0);
            Texts.show(value, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, body, composer, 0, 0, 0);
        });
    }

    /** A row whose value is the entry's digest in hex, computed off the main thread through CoroutineWorker stage 4. */
    public static void hashRow(String label, FileEntry entry, String algorithm, Composer composer, int changed) {
        Function2 producer = (state, continuation) -> {
            CoroutineWorker hash = new CoroutineWorker(entry, algorithm, null, (byte) 4);
            ((MutableStateValue) state).setValue(BuildersKt.withContext(Dispatchers.getIO(), hash, (Continuation) continuation));
            return Unit.INSTANCE;
        };
        String calculating = StringResources.get(R.string.calculating, composer);
        // The loader receives path and algorithm joined into one string, for example
        // "/sdcard/a.txt" with "MD5" gives "/sdcard/a.txtMD5".
        StateValue value = CalculatingLoader.load(calculating, entry.getFmPath() + algorithm, producer, composer, 0);
        show(label, (String) value.getValue(), composer, 0);
    }
}
