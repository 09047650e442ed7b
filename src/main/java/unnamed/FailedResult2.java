/*
 * Value type for a failed result that carries a resource id and a possibly null message, with
 * equality, hashing and text output based on both fields.
 */
package unnamed;

public final class FailedResult2 implements Result {
  public final int messageRes;
  public final String message;

  public FailedResult2(int messageRes, String message) {
    this.messageRes = messageRes;
    this.message = message;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof FailedResult2) {
        FailedResult2 result = (FailedResult2) other;
        // The ids are compared first, and the messages are compared only when the ids match.
        if (this.messageRes != result.messageRes) {
          return false;
        }

        if (!Equality.areEqual(this.message, result.message)) {
          return false;
        }

        return true;
      }

      return false;
    } else {
      return true;
    }
  }

  public int hashCode() {
    // Hashes as resHash * 31 + messageHash, where a null message counts as 0, so results that
    // equals accepts hash alike.
    int resHash = Integer.hashCode(this.messageRes);
    String message = this.message;
    int messageHash;
    if (message == null) {
      messageHash = 0;
    } else {
      messageHash = message.hashCode();
    }

    return resHash * 31 + messageHash;
  }

  public String toString() {
    return "Failed(messageRes=" + this.messageRes + ", message=" + this.message + ')';
  }
}
