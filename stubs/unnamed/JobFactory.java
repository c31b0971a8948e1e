// Hands on to kotlinx-coroutines' SupervisorJob().
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

public final class JobFactory {
    public static CompletableJob supervisor() {
        return SupervisorKt.SupervisorJob(null);
    }
}
