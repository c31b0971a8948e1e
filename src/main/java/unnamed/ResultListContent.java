/*
 * Fills a lazy list with one row per FileEntry in the results state, keyed by path. Each row shows
 * a 40-size thumbnail beside the name and a secondary line of size and date. The row's click
 * passes the entry to onOpen, and its second handler passes it to onSelect.
 */
package unnamed;

import android.view.Gravity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The rows of a result list: thumbnail, name, size and date; tap opens, long press selects.
 */
public final class ResultListContent implements Function1 {
    private final StateValue results;
    private final Function1 onOpen;
    private final Function1 onSelect;
    private final byte selector;

    public ResultListContent(StateValue results, Function1 onOpen, Function1 onSelect, byte selector) {
        this.results = results;
        this.onOpen = onOpen;
        this.onSelect = onSelect;
        this.selector = selector;
    }

    @Override
    public Object invoke(Object scope) {
        // Read on every invoke, so the list follows the current results value.
        for (Object item : (List) results.getValue()) {
            FileEntry entry = (FileEntry) item;
            ((LazyScope) scope).item(entry.getFmPath(), (composer, changed) -> {
                row(entry, (Composer) composer);
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }

    private void row(FileEntry entry, Composer c) {
        ThemeColors typography = (ThemeColors) c.consume(LocalColors.KEY);
        // Colour for the size and date line.
        long secondary = ((Palette) c.consume(LocalPalette.KEY)).secondaryText;
        // The first Click handler is the tap and the second the long press.
        Modifier modifier = Sizes.fillMaxWidth(EmptyModifier.INSTANCE, 1f)
                .then(new Modifier.Click(() -> onOpen.invoke(entry), () -> onSelect.invoke(entry)))
                .then(new Modifier.Padding(16f, 8f, 16f, 8f));
        // Folders show only the date, while files show size, two spaces, then date.
        String info = (entry.isDirectory() ? "" : FormatUtils.formatSize(entry.getSize()) + "  ") + FormatUtils.formatDate(entry.getLastModified());
        Layouts.show(new RowMeasurePolicy(12f, Gravity.CENTER_VERTICAL), modifier, c, () -> {
            Thumbnails.show(entry, 40f, c, 0, 0);
            Layouts.show(new ColumnMeasurePolicy(0f, Gravity.START), EmptyModifier.INSTANCE, c, () -> {
                Texts.show(entry.getName(), null, 0L, 0L, null, null, 0L, null, 0L, 2, true, 1, 0, typography.bodyStyle, c, 0, 0, 0);
                Texts.show(info, null, secondary, 0L, null, null, 0L, null, 0L, 0, true, 1, 0, typography.bodyStyle, c, 0, 0, 0);
            });
        });
    }
}
