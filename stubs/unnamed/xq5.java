// Stand-in for kotlin.LazyKt (R8 name xq5, a = lazy(mode, initializer)); it returns the real kotlin.Lazy.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class xq5 {
    public static Lazy a(zj1 mode, Function0 initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer);
    }
}
