/*
 * A click callback that copies a fixed path to the clipboard and then shows a short toast with a
 * fixed message. Every value is set when it is built.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Puts a path on the clipboard and says so in a toast.
 */
public final class CopyPathAction implements Function0 {
    private final ClipboardHelper clipboard;
    private final String path;
    private final Context context;
    private final String confirmation;
    private final byte selector;

    public CopyPathAction(ClipboardHelper clipboard, String path, Context context, String confirmation, byte selector) {
        this.clipboard = clipboard;
        this.path = path;
        this.context = context;
        this.confirmation = confirmation;
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        // The clipboard is set before the toast, so the message appears only after setText returns
        // without throwing.
        clipboard.setText(path);
        Toast.makeText(context, confirmation, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
