package unnamed;
import kotlin.Result;

import java.io.Serializable;

/**
 * Holds a computed value, which may also be a failure wrapper carrying a {@code Throwable}.
 */
public final class SuccessResult2 implements Serializable {
    public final Object value;

    public SuccessResult2(Object value) {
        this.value = value;
    }

    /**
     * Only a Result.Failure yields a throwable; any other value, null included, gives null.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Result.Failure) {
            return ((Result.Failure) obj).exception;
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof SuccessResult2) && tb1.a(this.value, ((SuccessResult2) other).value);
    }

    @Override
    public final int hashCode() {
        // The hash follows the value, 0 for null, consistent with equals comparing values.
        Object t = this.value;
        return t == null ? 0 : t.hashCode();
    }

    @Override
    public final String toString() {
        Object local = this.value;
        // A failure prints as itself and is never wrapped in Success(...).
        return local instanceof Result.Failure ? local.toString() : "Success(" + local + ")";
    }
}
