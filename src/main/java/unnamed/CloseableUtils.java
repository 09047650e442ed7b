/*
 * Closes a resource at the end of a block, keeping any failure from the block as the primary
 * error.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableUtils {
    public static final void closeFinally(Closeable closeable, Throwable th) {
        closeAndSuppress(closeable, th);
    }

    public static final void closeAndSuppress(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                // With no earlier failure, an exception from close propagates as is.
                if (th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable th2) {
                    // With an earlier failure, a close error is attached to it as suppressed and
                    // not thrown.
                    ThrowableUtil.addSuppressed(th, th2);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast lets a checked exception such as IOException escape without a throws
        // clause.
        throw (T) thrown;
    }
}
