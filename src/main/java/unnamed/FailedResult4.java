/*
 * A failure result carrying a message. Two instances are equal exactly when their messages are
 * equal, and the hash is the message's hash.
 */
package unnamed;

public final class FailedResult4 extends BaseResult {
    public final String message;

    @Override
    public String toString() {
        return CommonHelpers.concatStrings("Failed(message=", this.message, ")");
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailedResult4)) {
            return false;
        }
        FailedResult4 that = (FailedResult4) other;
        if (!ValueChecks.areEqual(this.message, that.message)) {
            return false;
        }
        return true;
    }

    public FailedResult4(String message) {
        super();
        // A null message throws NullPointerException here, so message is never null in the other
        // methods.
        message.getClass();
        this.message = message;
    }
}
