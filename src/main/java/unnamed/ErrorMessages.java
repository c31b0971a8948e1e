package unnamed;

import android.content.Context;

/**
 * Turns an exception into the text the user sees.
 */
public final class ErrorMessages {
    public static String describe(Context context, Exception e) {
        String message = e.getLocalizedMessage();
        return message == null || message.isEmpty() ? e.getClass().getSimpleName() : message;
    }
}
