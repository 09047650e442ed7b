/*
 * Session state holding two second counts, an expiry and a resend delay, with value equality over
 * both fields, a matching hash and a "Sent(...)" string form.
 */
package unnamed;

public final class SentInfo implements SessionState {
    public final int expiresInS;

    public final int resendAfterS;

    public SentInfo(int expiresInS, int resendAfterS) {
        this.expiresInS = expiresInS;
        this.resendAfterS = resendAfterS;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SentInfo)) {
            return false;
        }
        SentInfo sentInfo = (SentInfo) other;
        // Equality and hashCode use the same two fields, so equal instances collide in hash maps
        // as required.
        return this.expiresInS == sentInfo.expiresInS && this.resendAfterS == sentInfo.resendAfterS;
    }

    @Override
    public final int hashCode() {
        int m = this.expiresInS;
        // The hash is 31 * expiresInS + resendAfterS; for example, (60, 30) gives 1860 + 30 =
        // 1890.
        return Integer.hashCode(this.resendAfterS) + (Integer.hashCode(m) * 31);
    }

    @Override
    public final String toString() {
        return SessionStateNames.joinWithNumbers(this.expiresInS, this.resendAfterS, "Sent(expiresInS=", ", resendAfterS=", ")");
    }
}
