// Stand-in for kotlin.coroutines.intrinsics' COROUTINE_SUSPENDED marker under the name the code uses.
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
