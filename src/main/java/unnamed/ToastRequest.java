package unnamed;

import android.content.Context;

/**
 * The context a message toast is shown with.
 */
public final class ToastRequest {
    public final Context context;

    public ToastRequest(Context context) {
        this.context = context;
    }
}
