/*
 * Immutable pair of a nonzero status code and a wait in milliseconds before the next request, with
 * value equality, a hash and a readable form.
 */
package unnamed;

public final class BackendResponse {
  public final long nextRequestWaitMillis;
  public final int status;

  /**
   * Status 0 is rejected: raiseNull is called and, if it returns, throw null still ends
   * construction, so no instance ever holds status 0.
   */
  public BackendResponse(int i, long j) {
    if (i != 0) {
      this.status = i;
      this.nextRequestWaitMillis = j;
      return;
    }
    ThrowHelper.raiseNull("Null status");
    throw null;
  }

  public boolean equals(Object obj) {
    if (obj != this) {
      if (obj instanceof BackendResponse) {
        BackendResponse backendResponse = (BackendResponse) obj;
        if (!SessionStateNames.isSameValue(this.status, backendResponse.status) || this.nextRequestWaitMillis != backendResponse.nextRequestWaitMillis) {
          return false;
        }
        return true;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    long j = this.nextRequestWaitMillis;
    // Mixes the zero-based status with the wait folded to 32 bits by XOR of its halves; for
    // example, a wait of 5 contributes 5 ^ 0 = 5.
    return ((SessionStateNames.toZeroBased(this.status) ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)));
  }

  public String toString() {
    StringBuilder sb2 = new StringBuilder();
    sb2.append("BackendResponse{status=");
    int i = this.status;
    return SessionStateNames.appendLongAndGet(sb2.append(i != 1 ? i != 2 ? i != 3 ? "null" : "FATAL_ERROR" : "TRANSIENT_ERROR" : "").append(", nextRequestWaitMillis="), this.nextRequestWaitMillis, "}");
  }
}
