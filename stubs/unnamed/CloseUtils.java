// Stand-in for kotlin.io.CloseableKt.closeFinally (and its AutoCloseable twin) under the name the code uses.
package unnamed;

import java.io.Closeable;
import kotlin.ExceptionsKt;
import kotlin.io.CloseableKt;

public final class CloseUtils {
    public static void closeAndSuppress(AutoCloseable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }

    public static void closeWithCause(AutoCloseable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }

    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (closeable instanceof Closeable) {
            CloseableKt.closeFinally((Closeable) closeable, cause);
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable th) {
            ExceptionsKt.addSuppressed(cause, th);
        }
    }
}
