// Stands in for kotlin.coroutines.intrinsics.CoroutineSingletons (R8 name).
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ja0 {
    public static final CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
}
