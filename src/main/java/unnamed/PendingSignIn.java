/*
 * Immutable value holding an email, a timestamp and two second counts; equality and hash use all
 * four fields.
 */
package unnamed;

public final class PendingSignIn {
    public final String email;
    public final int expiresInS;
    public final int resendAfterS;
    public final long timestamp;

    /**
     * The arguments come in a different order from the fields: new PendingSignIn(600, 60, t, e)
     * sets expiresInS to 600, resendAfterS to 60, timestamp to t and email to e.
     */
    public PendingSignIn(int i, int i2, long j, String str) {
        this.email = str;
        this.timestamp = j;
        this.expiresInS = i;
        this.resendAfterS = i2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingSignIn)) {
            return false;
        }
        PendingSignIn pendingSignIn = (PendingSignIn) obj;
        return this.email.equals(pendingSignIn.email) && this.timestamp == pendingSignIn.timestamp && this.expiresInS == pendingSignIn.expiresInS && this.resendAfterS == pendingSignIn.resendAfterS;
    }

    public int hashCode() {
        // The hash folds email, timestamp and expiresInS through HashCodes, passing 31 to each
        // step, then adds resendAfterS. A null email throws here and in equals.
        int combined = HashCodes.combineInt(this.expiresInS, HashCodes.combineLong(this.timestamp, this.email.hashCode() * 31, 31), 31);
        return Integer.hashCode(this.resendAfterS) + combined;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PendingSignIn(email=");
        sb.append(this.email);
        sb.append("");
        sb.append(this.timestamp);
        sb.append(", expiresInS=");
        sb.append(this.expiresInS);
        sb.append(", resendAfterS=");
        sb.append(this.resendAfterS);
        sb.append(")");
        return sb.toString();
    }
}
