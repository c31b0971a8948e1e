/*
 * Wraps a Context to put plain text on the system clipboard.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the system clipboard.
 */
public final class ClipboardHelper {
    private final Context context;

    public ClipboardHelper(Context context) {
        this.context = context;
    }

    public void setText(String text) {
        ClipboardManager manager = context.getSystemService(ClipboardManager.class);
        // The text serves both as the clip's label and as its content.
        manager.setPrimaryClip(ClipData.newPlainText(text, text));
    }
}
