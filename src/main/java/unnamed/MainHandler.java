package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The shared handler of the main looper. */
public final class MainHandler {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }
}
