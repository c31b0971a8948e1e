// Stand-in for androidx lifecycle's viewModelScope: one SupervisorJob + Main.immediate scope per view model.
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class ScopeHolder {

    private static final Map<SessionViewModel, CoroutineScope> SCOPES = new WeakHashMap<>();

    private ScopeHolder() {
    }

    public static synchronized CoroutineScope scopeOf(final SessionViewModel viewModel) {
        CoroutineScope scope = SCOPES.get(viewModel);
        if (scope == null) {
            // Never cancelled here, whereas viewModelScope is cancelled when its view model is
            // cleared.
            scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
            SCOPES.put(viewModel, scope);
        }
        return scope;
    }
}
