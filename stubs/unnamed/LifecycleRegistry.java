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

    public void removeObserver(final LifecycleObserverWrapper observer) {
        observers.remove(observer);
    }

    /** Sets the state and tells every observer, over a copy so an observer may remove itself. */
    public void moveTo(final LifecycleState newState) {
        state = newState;
        for (LifecycleObserverWrapper observer : new ArrayList<>(observers)) {
            observer.onStateChanged(newState);
        }
    }
}
