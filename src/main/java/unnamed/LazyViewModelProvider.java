package unnamed;
import kotlin.Lazy;

public final class LazyViewModelProvider implements Lazy {
    public final ClassReference2 owner;
    public final ey0 storeProvider;
    public final ey0 factoryProvider;
    public final ey0 extrasProvider;
    public ProviderResult cached;

    public LazyViewModelProvider(ClassReference2 viewModelClass, ey0 storeProducer, ey0 factoryProducer, ey0 extrasProducer) {
        this.owner = viewModelClass;
        this.storeProvider = storeProducer;
        this.factoryProvider = factoryProducer;
        this.extrasProvider = extrasProducer;
    }

    @Override
    public final Object getValue() {
        // Resolves on first access and caches the result; the three producers are not called again
        // unless the result is null.
        ProviderResult to = cached;
        if (to == null) {
            CallbackRegistry viewModelStore = (CallbackRegistry) storeProvider.a();
            ProviderInterface factory = (ProviderInterface) factoryProvider.a();
            ParamMapBase extras = (ParamMapBase) extrasProvider.a();
            to = new ViewCoordinator(viewModelStore, factory, extras).resolve(owner);
            cached = to;
        }
        return to;
    }

    @Override
    public final boolean isInitialized() {
        return cached != null;
    }
}
