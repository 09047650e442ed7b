/*
 * Result value wrapping a message string, equal and hashed by that string alone.
 */
package unnamed;

public final class InProgressMessage extends BaseResult {
    public final String message;

    public InProgressMessage(String message) {
        this.message = message;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InProgressMessage)) return false;
        InProgressMessage that = (InProgressMessage) o;
        // Calls equals on this message: a null one here throws NullPointerException, while a null
        // in the other compares unequal.
        if (!message.equals(that.message)) return false;
        return true;
    }

    @Override public int hashCode() {
        return message.hashCode();
    }

    @Override public String toString() {
        return CommonHelpers.concatStrings("InProgress(message=", message, ")");
    }
}
