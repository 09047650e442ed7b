/*
 * Result state carrying the Throwable that closed it, with value equality on that cause.
 */
package unnamed;

public final class ClosedState extends ResultState {
    public final Throwable cause;

    /**
     * cause must not be null, because equals and hashCode call its methods directly.
     */
    public ClosedState(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClosedState ? this.cause.equals(((ClosedState)other).cause) : false;
    }

    @Override
    public int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public String toString() {
        return "Closed(" + this.cause + ")";
    }
}
