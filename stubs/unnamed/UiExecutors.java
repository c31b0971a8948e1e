// Stand-in for Play services' TaskExecutors.MAIN_THREAD: runs task listeners on the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executors for task listeners. */
public final class UiExecutors {

    public static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    private UiExecutors() {
    }
}
