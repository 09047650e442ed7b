// Stands in for kotlin.coroutines.intrinsics.IntrinsicsKt (R8 name): b = intercepted.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class po5 {
    public static Continuation b(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
