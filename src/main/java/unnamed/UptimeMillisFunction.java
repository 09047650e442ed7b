/*
 * Function object bound to SystemClock.uptimeMillis. a() returns milliseconds since boot, not
 * counting deep sleep, boxed as a Long; INSTANCE records the method's name and JVM signature.
 */
package unnamed;

import android.os.SystemClock;

public final class UptimeMillisFunction extends fz0 implements ey0 {
    public static final UptimeMillisFunction INSTANCE = new UptimeMillisFunction(0, SystemClock.class, "uptimeMillis", "uptimeMillis()J", 0);

    public UptimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object a() {
        return Long.valueOf(SystemClock.uptimeMillis());
    }
}
