package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Counts a folder's items for the details sheet; the count is the value it produces.
 */
public final class FolderItemsLoader implements Function2 {
    private final FileEntry entry;
    private final byte selector;

    public FolderItemsLoader(FileEntry entry, Object continuation, byte selector) {
        this.entry = entry;
        this.selector = selector;
    }

    @Override
    public Object invoke(Object state, Object continuation) {
        String count;
        try {
            count = String.valueOf(entry.children().size());
        } catch (IOException e) {
            count = "-";
        }
        ((MutableStateValue) state).setValue(count);
        return Unit.INSTANCE;
    }
}
