/*
 * Creates an asynchronous Handler by calling Handler.createAsync through reflection. At class load
 * it tries to wrap such a handler for the main looper in a CoroutineContextElement and ends with
 * null if that fails.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

public abstract class MainThreadHandler {
    private static volatile Choreographer choreographer;

    public static final Handler createAsyncHandler(Looper looper) {
        try {
            // createAsync is static, so it is invoked with a null receiver. Any failure, including
            // a missing method, is rethrown unchanged.
            Object invoke = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
            invoke.getClass();
            return (Handler) invoke;
        } catch (Throwable throwable) {
            // sneakyThrow never returns, and the throw keyword here only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    static {
        Object result;
        try {
            result = new CoroutineContextElement(createAsyncHandler(Looper.getMainLooper()), false);
        } catch (Throwable t) {
            result = new FailureResult(t);
        }
        // A failure becomes null instead of propagating, so loading the class does not fail when
        // no async handler can be made.
        if (result instanceof FailureResult) {
            result = null;
        }
        CoroutineContextElement coroutineContextElement = (CoroutineContextElement) result;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
