// Stand-in for Media3's Util: the current-or-main looper and posting to a handler.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class Threads {

    private Threads() {
    }

    public static Looper currentLooper() {
        final Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    public static boolean post(final Handler handler, final Runnable runnable) {
        return handler.post(runnable);
    }
}
