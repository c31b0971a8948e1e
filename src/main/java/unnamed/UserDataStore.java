/*
 * The selection is one observable state that starts as an empty list; dispatch ignores the
 * action's fields and resets it to empty.
 */
package unnamed;

import java.util.Collections;

/**
 * The browser's selection, cleared by a ClearAction.
 */
public final class UserDataStore {
    public final MutableStateValue selection = new MutableStateValue(Collections.emptyList());

    public static void dispatch(final UserDataStore store, final ClearAction action) {
        store.selection.setValue(Collections.emptyList());
    }
}
