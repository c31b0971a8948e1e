// Hands on to kotlinx-coroutines' default dispatcher.
package unnamed;

import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class DispatcherRegistry {
    public static final DefaultScheduler DEFAULT = DefaultScheduler.INSTANCE;
}
