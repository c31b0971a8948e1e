// Stand-in for androidx lifecycle's LifecycleCoroutineScopeImpl: an observer tied to a registry.
package unnamed;

public final class LifecycleObserverWrapper {

    public LifecycleRegistry registry;
}
