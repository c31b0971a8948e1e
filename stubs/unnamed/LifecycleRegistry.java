// Stand-in for androidx lifecycle's LifecycleRegistry: the current state and its observers.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleRegistry {

    public LifecycleState state = LifecycleState.INITIALIZED;

    private final List<LifecycleObserverWrapper> observers = new ArrayList<>();

    public void addObserver(final LifecycleObserverWrapper observer) {
        observers.add(observer);
    }
}
