// Stand-in for Media3's MediaControllerHolder: a future of the session, running listeners once it is set.
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Cannot fail or be cancelled, unlike Media3's holder, which is a Guava future.
 */
public final class EventDispatcher {

    public volatile PlaybackSession session;

    private final List<Runnable> pending = new ArrayList<>();

    public EventDispatcher(final Looper looper) {
    }

    public void addListener(final Runnable listener, final Executor executor) {
        synchronized (this) {
            if (session == null) {
                pending.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    public void setSession(final PlaybackSession session) {
        final List<Runnable> ready;
        synchronized (this) {
            this.session = session;
            ready = new ArrayList<>(pending);
            pending.clear();
        }
        for (final Runnable runnable : ready) {
            runnable.run();
        }
    }
}
