// Stands in for kotlin.jvm.functions.Function2 as the type of suspend lambdas: invoke(value, continuation), with the
// generic invoke that Kotlin code calls handing on to it.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface SuspendCallback extends Function2<Object, Object, Object> {
    Object invoke(Object value, Continuation continuation);

    default Object invoke(Object value, Object continuation) {
        return invoke(value, (Continuation) continuation);
    }
}
