// Stand-in for kotlin.LazyKt.lazy(mode, initializer) under the name the code uses. Built as LazyFactory(kind) it is
// the code's other name for the merged initializer YomitanProvider and hands on to it.
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyFactory implements Supplier<Object> {
    public final int kind;

    public LazyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new YomitanProvider(this.kind).invoke();
    }

    public static LazyValue create(LazyMode mode, Function0 initializer) {
        return new LazyValue(LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer));
    }
}
