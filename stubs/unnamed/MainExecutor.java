// Stand-in for the executor Media3 listeners run on: posts to the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainExecutor implements Executor {

    public static final MainExecutor INSTANCE = new MainExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainExecutor() {
    }

    @Override
    public void execute(final Runnable command) {
        handler.post(command);
    }
}
