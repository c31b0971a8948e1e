package unnamed;

import android.view.Gravity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;

/**
 * The small building blocks the app's screens are made of.
 */
public final class Ui {
    public static final Modifier FILL_WIDTH = Sizes.fillMaxWidth(EmptyModifier.INSTANCE, 1f);

    public static String str(Composer c, int id) {
        return StringResources.get(id, c);
    }

    /** An object made once at this place of the screen. */
    public static <T> T remember(Composer c, Supplier<T> create) {
        Object value = c.rememberedValue();
        if (value == Markers.EMPTY) {
            value = create.get();
            c.updateRememberedValue(value);
        }
        return (T) value;
    }

    /** A state remembered at this place of the screen. */
    public static MutableStateValue state(Composer c, Object initial) {
        return remember(c, () -> new MutableStateValue(initial));
    }

    /** Runs a background job while the screen is shown, again when key changes. */
    public static void load(Composer c, Object key, Runnable job) {
        Effects.launched(c, key, Dispatchers.getIO(), (scope, continuation) -> {
            job.run();
            return Unit.INSTANCE;
        });
    }

    /** The list with the item added, or removed when it was there. */
    public static <T> List<T> toggle(List<T> list, T item) {
        List<T> next = new ArrayList<>(list);
        if (!next.remove(item)) next.add(item);
        return next;
    }

    public static Function0 callback(Runnable action) {
        return action == null ? null : () -> {
            action.run();
            return Unit.INSTANCE;
        };
    }

    public static void text(Composer c, String text) {
        Texts.show(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, c, 0, 0, 0);
    }

    /** A section heading. */
    public static void heading(Composer c, String text) {
        TextStyle style = ((ThemeColors) c.consume(LocalColors.KEY)).titleStyle;
        Texts.show(text, Paddings.symmetric(EmptyModifier.INSTANCE, 16f, 12f), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0,
                style, c, 0, 0, 0);
    }

    public static void column(Composer c, Modifier modifier, Runnable content) {
        Layouts.show(new ColumnMeasurePolicy(0f, Gravity.START), modifier, c, content);
    }

    public static void row(Composer c, Modifier modifier, Runnable content) {
        Layouts.show(new RowMeasurePolicy(8f, Gravity.CENTER_VERTICAL), modifier, c, content);
    }

    /** A full-width row that runs onClick, and onLongClick when held (either may be null). */
    public static void item(Composer c, Runnable onClick, Runnable onLongClick, Runnable content) {
        row(c, FILL_WIDTH.then(new Modifier.Click(callback(onClick), callback(onLongClick))).then(new Modifier.Padding(16f, 12f, 16f, 12f)),
                content);
    }

    /** A labelled button. */
    public static void button(Composer c, String label, Runnable onClick) {
        PhotoThumbs.show(callback(onClick), null, false, null, null, null, null, (composer, changed) -> {
            text(c, label);
            return Unit.INSTANCE;
        }, c, 0);
    }

    /** An ActionBarContent slot; a click runs onClick when given. */
    public static void slot(Composer c, int selector, Runnable onClick) {
        Modifier modifier = EmptyModifier.INSTANCE.then(new Modifier.Click(callback(onClick), null)).then(new Modifier.Padding(12f, 12f, 12f, 12f));
        Layouts.show(new BoxMeasurePolicy(Gravity.CENTER), modifier, c, () -> new ActionBarContent((byte) selector).invoke(c, 0));
    }

    /** The top bar of a screen. */
    public static void bar(Composer c, Runnable content) {
        row(c, FILL_WIDTH.then(new Modifier.Background(0xFFE8EAF6L << 32)).then(new Modifier.Padding(4f, 0f, 4f, 0f)), content);
    }

    /** A bar with a back slot and a title slot. */
    public static void backBar(Composer c, MainContent nav, int backSlot, int titleSlot) {
        bar(c, () -> {
            slot(c, backSlot, nav::back);
            if (titleSlot >= 0) slot(c, titleSlot, null);
        });
    }

    public static void field(Composer c, MutableStateValue value, String hint) {
        TextFields.show((String) value.getValue(), text -> {
            value.setValue(text);
            return Unit.INSTANCE;
        }, FILL_WIDTH.then(new Modifier.Padding(16f, 4f, 16f, 4f)), true, null,
                hint, null, null, null, false, null, null, null, true, 1, 1, null, null, c, 0, 0, 0);
    }

    /** A scrolling screen body that fills what is left. */
    public static void scroll(Composer c, Runnable content) {
        Function1 items = scope -> {
            ((LazyScope) scope).item("body", (composer, changed) -> {
                column(c, FILL_WIDTH, content);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        };
        LazyColumns.show(Sizes.FILL_MAX_SIZE, null, null, null, null, null, true, null, items, c, 0, 0);
    }
}
