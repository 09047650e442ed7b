/*
 * Closes a resource the way the finally step of a try-with-resources block does. With a pending
 * cause, closing goes through AdapterRegistry.closeResource, and a close failure is added to that
 * cause as suppressed. Without a cause, the object is closed according to its type. Any throwable
 * raised is rethrown unchecked by sneakyThrow.
 */
package unnamed;

import android.content.res.TypedArray;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class Closeables {
    public static final void closeFinally(AutoCloseable autoCloseable, Throwable cause) {
        try {
            // A null resource does nothing, even when a cause is pending.
            if (autoCloseable == null) {
                return;
            }
            if (cause != null) {
                try {
                    AdapterRegistry.closeResource(autoCloseable);
                } catch (Throwable closeException) {
                    // The close failure is attached to the original cause and is not thrown
                    // itself; the cause is not rethrown here either.
                    ThrowableUtil.addSuppressed(cause, closeException);
                }
            } else if (autoCloseable instanceof AutoCloseable) {
                autoCloseable.close();
            } else if (autoCloseable instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) autoCloseable;
                // The common pool and executors that have already terminated are left as they are.
                if (executorService != ForkJoinPool.commonPool() && !executorService.isTerminated()) {
                    executorService.shutdown();
                    boolean terminated = false;
                    boolean interrupted = false;
                    while (!terminated) {
                        try {
                            // Waits in one-day steps; the loop ends only once awaitTermination
                            // returns true.
                            terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException unused) {
                            if (!interrupted) {
                                // Only the first interrupt escalates to shutdownNow; later ones
                                // are absorbed and the wait continues.
                                executorService.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        // Restores the interrupt status that the catch consumed.
                        Thread.currentThread().interrupt();
                    }
                }
            } else if (autoCloseable instanceof TypedArray) {
                ((TypedArray) autoCloseable).recycle();
            } else {
                // A resource of any other type is rejected as an illegal argument.
                ThrowHelper.throwIllegalArgument();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
