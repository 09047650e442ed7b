/*
 * Records one throwable as suppressed by another, directly when the SDK level is unknown or at
 * least 19, otherwise through a stored reflective Method when present.
 */
package unnamed;

import java.lang.reflect.Method;

/** Adds a suppressed exception; below API level 19 this goes through reflection. */
public abstract class ThrowableUtil {
    public static void addSuppressed(Throwable throwable, Throwable throwable2) {
        try {
            throwable.getClass();
            throwable2.getClass();
            // Skipped because addSuppressed rejects self-suppression with
            // IllegalArgumentException.
            if (throwable != throwable2) {
                Integer num = SdkVersion.sdkInt;
                if (num == null || num.intValue() >= 19) {
                    throwable.addSuppressed(throwable2);
                    return;
                }
                Method method = SuppressionSupport.ADD_SUPPRESSED_METHOD;
                // With no Method available, nothing is recorded.
                if (method != null) {
                    method.invoke(throwable, throwable2);
                }
            }
        } catch (Throwable e) {
            // Null-check, reflection and other failures propagate as thrown, without a checked
            // declaration.
            throw sneakyThrow(e);
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
