// Stand-in for kotlin.Lazy under the shrunk name p4.ValueProvider the code reads (get is getValue); it hands on to the real one.
package p4;

import kotlin.jvm.functions.Function0;
import unnamed.LazyValue;

public final class ValueProvider<T> extends LazyValue<T> {
    public ValueProvider(Function0<? extends T> initializer) {
        super(initializer);
    }

    public T get() {
        return getValue();
    }
}
