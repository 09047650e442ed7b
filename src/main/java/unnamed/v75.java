package unnamed;

public abstract class v75 {
    /** Suspends for {@code timeMillis} milliseconds; returns at once when it is not positive. */
    public static final Object a(long timeMillis, y80 continuation) {
        // A zero or negative delay returns tp3.a at once without suspending.
        if (timeMillis > 0L) {
            vt cancellable = new vt(1, kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation));
            cancellable.t();
            // For Long.MAX_VALUE no timer is scheduled, so the call waits until the continuation
            // is resumed or cancelled elsewhere.
            if (timeMillis < Long.MAX_VALUE) {
                b(cancellable.e).o(timeMillis, cancellable);
            }
            Object result = cancellable.r();
            if (result == ja0.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return tp3.a;
    }

    /** The delay element of {@code context}, or the default one when it has none. */
    public static final cg0 b(z90 context) {
        x90 element = context.x(s76.d);
        cg0 delay;
        if (element instanceof cg0) {
            delay = (cg0) element;
        } else {
            delay = null;
        }
        // vc0.a is used when the context has no cg0 element under s76.d.
        return delay == null ? vc0.a : delay;
    }
}
