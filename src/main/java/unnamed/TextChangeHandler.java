/*
 * A one-argument Kotlin function for editor text changes. It stores the new text in one state and
 * sets the edited flag to true, but never clears it, so resetting the flag after a save is up to
 * the caller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes the editor's new text and marks the text edited.
 */
public final class TextChangeHandler implements Function1 {
    private final MutableStateValue textContent;
    private final MutableStateValue edited;
    private final byte selector;

    public TextChangeHandler(MutableStateValue textContent, MutableStateValue edited, byte selector) {
        this.textContent = textContent;
        this.edited = edited;
        this.selector = selector;
    }

    @Override
    public Object invoke(Object text) {
        textContent.setValue(text);
        edited.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
