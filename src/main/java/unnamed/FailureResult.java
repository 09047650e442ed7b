/*
 * Wraps a Throwable as a serializable failure value whose equality, hash code and text all come
 * from the wrapped throwable.
 */
package unnamed;

import java.io.Serializable;

public final class FailureResult implements Serializable {
    public final Throwable throwable;

    public FailureResult(Throwable throwable) {
        // getClass() throws NullPointerException for a null throwable, so hashCode and toString
        // never meet null.
        throwable.getClass();
        this.throwable = throwable;
    }

    public boolean equals(Object other) {
        boolean result;
        if (other instanceof FailureResult && Intrinsics.areEqual(this.throwable, ((FailureResult)other).throwable)) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // The hash comes from the throwable, in step with equals, which compares the throwables.
        return this.throwable.hashCode();
    }

    public String toString() {
        return "Failure(" + this.throwable + ')';
    }
}
