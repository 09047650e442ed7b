// Stand-in for a kotlin.Lazy built by kotlin.LazyKt.lazy under the name the code uses; it hands on to the real one.
package unnamed;

import java.io.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public class LazyValue<T> implements Lazy<T>, Serializable {
    public final Lazy<T> lazy;

    public LazyValue(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public LazyValue(Lazy<T> lazy) {
        this.lazy = lazy;
    }

    public T getValue() {
        return this.lazy.getValue();
    }

    public boolean isInitialized() {
        return this.lazy.isInitialized();
    }

    public String toString() {
        return this.lazy.toString();
    }
}
