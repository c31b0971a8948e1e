// Stand-in for AppAuth's warning log call: hands on to android.util.Log.w.
package unnamed;

import android.util.Log;

public final class Logs {

    private Logs() {
    }

    public static void warning(final String message, final Throwable tr) {
        Log.w("AppAuth", message, tr);
    }
}
