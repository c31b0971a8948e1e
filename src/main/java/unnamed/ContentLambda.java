/*
 * Renders a state value's current string as one item of a lazy column that fills the available
 * size, styled as the theme's body text with the editor font family.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The read-only viewer's text, scrolling, in the editor's font.
 */
public final class ContentLambda implements Function2 {
    private final MutableStateValue textContent;
    private final byte selector;

    public ContentLambda(MutableStateValue textContent, byte selector) {
        this.textContent = textContent;
        this.selector = selector;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The style is built once per invocation, outside the item, and the item lambda captures
        // it.
        TextStyle style = TextStyle.copy(((ThemeColors) c.consume(LocalColors.KEY)).bodyStyle, 0L, 0L, null, FontFamilies.EDITOR, 0L, 0L, null, 16777183);
        Function1 content = scope -> {
            ((LazyScope) scope).item("text", (c2, changed2) -> {
                Texts.show((String) textContent.getValue(), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, style, c, 0, 0, 0);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        };
        // A single item keyed "text" holds the whole string, so the column scrolls it as one
        // piece.
        LazyColumns.show(Sizes.FILL_MAX_SIZE, null, Paddings.values(8f, 8f, 0), null, null, null, true, null, content, c, 0, 0);
        return Unit.INSTANCE;
    }
}
