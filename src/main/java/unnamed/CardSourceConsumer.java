/*
 * Wraps a gy0 callback so it can be used as a Consumer2: each value passed to accept goes to the
 * callback's c method, and a() hands the callback back for comparison. The variant field chooses
 * between two paths. Variant 0 uses the delegate as a plain gy0 and compares it with equals. Any
 * other variant casts the delegate to TypedCallback and compares by identity, so a nonzero variant
 * needs a TypedCallback delegate.
 */
package unnamed;

public final class CardSourceConsumer implements Consumer2, dz0 {
    public final int variant;
    public final gy0 delegate;

    public CardSourceConsumer(int i2, gy0 callback) {
        this.variant = i2;
        this.delegate = callback;
    }

    /**
     * Returns the wrapped callback; for a nonzero variant the cast fails with ClassCastException
     * if the delegate is not a TypedCallback.
     */
    @Override
    public final kotlin.jvm.functions.Function3 a() {
        int i2 = this.variant;
        gy0 callback = this.delegate;
        switch (i2) {
            case 0:
                break;
            default:
                callback = (TypedCallback) callback;
                break;
        }
        return callback;
    }

    @Override
    public final void accept(Object obj) {
        int i2 = this.variant;
        gy0 callback = this.delegate;
        switch (i2) {
            case 0:
                callback.c(obj);
                return;
            default:
                ((TypedCallback) callback).c(obj);
                return;
        }
    }

    /**
     * Two wrappers are equal only when the other object is both a Consumer2 and a dz0; variant 0
     * then compares delegates with equals, other variants need the very same callback instance.
     */
    @Override
    public final boolean equals(Object other) {
        int i2 = this.variant;
        gy0 callback = this.delegate;
        switch (i2) {
            case 0:
                if (!(other instanceof Consumer2)) {
                    return false;
                }
                if (other instanceof dz0) {
                    return callback.equals(((dz0) other).a());
                }
                return false;
            default:
                if (!(other instanceof Consumer2)) {
                    return false;
                }
                if ((other instanceof dz0) && (TypedCallback) callback == ((dz0) other).a()) {
                    return true;
                }
                return false;
        }
    }

    /**
     * Both branches hash the delegate itself, so wrappers around the same callback land in the
     * same bucket, as equals requires.
     */
    @Override
    public final int hashCode() {
        int i2 = this.variant;
        gy0 callback = this.delegate;
        switch (i2) {
            case 0:
                return callback.hashCode();
            default:
                return ((TypedCallback) callback).hashCode();
        }
    }
}
