// Stand-in for kotlin.jvm.functions.Function0 (R8 name ey0, a = invoke). The code's other names for
// Function0 (Supplier, Callback, ValueSupplier, Producer, ValueProducer, NoArgFunction, Supplier1) extend it.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ey0<R> extends Function0<R> {
    R a();

    default R invoke() {
        return a();
    }

    default R get() {
        return invoke();
    }

    default R run() {
        return invoke();
    }

    default R call() {
        return invoke();
    }
}
