// Stand-in for kotlin.SynchronizedLazyImpl (R8 name gd3): a kotlin.Lazy built by LazyKt.lazy from the initializer.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class gd3<T> extends LazyValue<T> {
    public gd3(Function0<? extends T> initializer) {
        super(initializer);
    }
}
