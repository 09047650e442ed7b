// Stand-in for Kotlin's lazy { } holder (SynchronizedLazyImpl) under the made-up package `providers`; it hands on to the real kotlin.LazyKt.lazy. a() is the shrunk getValue.
package providers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LookupFactory implements Lazy {
    private final Lazy lazy;

    public LookupFactory(Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return this.lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return this.lazy.isInitialized();
    }

    public Object a() {
        return getValue();
    }
}
