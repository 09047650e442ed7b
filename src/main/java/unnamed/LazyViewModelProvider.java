/*
 * Lazy holder of a ViewModel: the first getValue calls the store, factory and extras producers. It
 * asks a ViewModelProvider built from them for the instance keyed by the Java class of the KClass,
 * and caches it. Later calls return the cached instance without touching the producers.
 */
package unnamed;
import kotlin.Lazy;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class LazyViewModelProvider implements Lazy {
    public final KClass owner;
    public final ey0 storeProvider;
    public final ey0 factoryProvider;
    public final ey0 extrasProvider;
    public ViewModel cached;

    public LazyViewModelProvider(KClass viewModelClass, ey0 storeProducer, ey0 factoryProducer, ey0 extrasProducer) {
        this.owner = viewModelClass;
        this.storeProvider = storeProducer;
        this.factoryProvider = factoryProducer;
        this.extrasProvider = extrasProducer;
    }

    @Override
    public final Object getValue() {
        ViewModel to = cached;
        if (to == null) {
            ViewModelStore viewModelStore = (ViewModelStore) storeProvider.a();
            ViewModelProvider.Factory factory = (ViewModelProvider.Factory) factoryProvider.a();
            CreationExtras extras = (CreationExtras) extrasProvider.a();
            // ViewModelProvider.get returns the store's existing instance for that class if there
            // is one, and creates it with the factory only otherwise.
            to = new ViewModelProvider(viewModelStore, factory, extras).get(JvmClassMappingKt.getJavaClass(owner));
            cached = to;
        }
        return to;
    }

    @Override
    public final boolean isInitialized() {
        return cached != null;
    }
}
