package unnamed;

public final class LifecycleObserverBinding implements LifecycleEventObserver, ScopeProvider {

    public final LifecycleRegistry lifecycle;
    public final CoroutineContext coroutineContext;

    public LifecycleObserverBinding(LifecycleRegistry lifecycle, CoroutineContext parentCoroutineContext) {
        this.lifecycle = lifecycle;
        this.coroutineContext = parentCoroutineContext;
        if (lifecycle.state == LifecycleState.DESTROYED) {
            IngestMarkerFactory factory = (IngestMarkerFactory) parentCoroutineContext.get(PlatformBridge.variantFour);
            if (factory != null) {
                factory.setMarker(null);
            }
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        LifecycleRegistry registry = this.lifecycle;
        if (registry.state.compareTo(LifecycleState.DESTROYED) <= 0) {
            registry.removeObserver(this);
            PlatformBridge key = PlatformBridge.variantFour;
            IngestMarkerFactory factory = (IngestMarkerFactory) this.coroutineContext.get(key);
            if (factory != null) {
                factory.setMarker(null);
            }
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
