// Stands in for kotlin.AutoCloseableKt (R8 name cy4): a = closeFinally(resource, cause).
package unnamed;

import kotlin.jdk7.AutoCloseableKt;

public final class cy4 {
    public static void a(AutoCloseable resource, Throwable cause) {
        AutoCloseableKt.closeFinally(resource, cause);
    }
}
