// Stand-in for kotlin.SynchronizedLazyImpl (a kotlin.Lazy built by kotlin.LazyKt.lazy) under the name the code uses;
// the same thing as LazyValue, which hands on to the real one.
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class FilterFlag<T> extends LazyValue<T> {
    public FilterFlag(Function0<? extends T> initializer) {
        super(initializer);
    }

    public FilterFlag(Lazy<T> lazy) {
        super(lazy);
    }
}
