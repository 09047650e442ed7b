/*
 * Holds an error report of up to seven optional fields, each left null unless its bit is set in
 * the constructor's mask. Equality and hashing cover all seven fields in declaration order, and
 * toString lists every field by name.
 */
package unnamed;

public final class EdgeError {
    public static final EdgeErrorCompanion Companion = new EdgeErrorCompanion();
    public final String error;
    public final String message;
    public final String lastSource;
    public final String endedAt;
    public final String version;
    public final Integer attemptsLeft;
    public final Double retryAfterS;

    /**
     * The mask says which of the seven value arguments to keep: 1 keeps error, 2 message, 4
     * lastSource, 8 endedAt, 16 version, 32 attemptsLeft and 64 retryAfterS. For example, mask 3
     * keeps error and message and leaves the other five null, whatever values were passed for
     * them.
     */
    public EdgeError(int i, String str, String str2, String str3, String str4, String str5, Integer num, Double d) {
        if ((i & 1) == 0) {
            this.error = null;
        } else {
            this.error = str;
        }
        if ((i & 2) == 0) {
            this.message = null;
        } else {
            this.message = str2;
        }
        if ((i & 4) == 0) {
            this.lastSource = null;
        } else {
            this.lastSource = str3;
        }
        if ((i & 8) == 0) {
            this.endedAt = null;
        } else {
            this.endedAt = str4;
        }
        if ((i & 16) == 0) {
            this.version = null;
        } else {
            this.version = str5;
        }
        if ((i & 32) == 0) {
            this.attemptsLeft = null;
        } else {
            this.attemptsLeft = num;
        }
        if ((i & 64) == 0) {
            this.retryAfterS = null;
        } else {
            this.retryAfterS = d;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EdgeError)) {
            return false;
        }
        EdgeError edgeError = (EdgeError) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!RuntimeChecks.areEqual(this.error, edgeError.error)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.message, edgeError.message)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.lastSource, edgeError.lastSource)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.endedAt, edgeError.endedAt)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.version, edgeError.version)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.attemptsLeft, edgeError.attemptsLeft)) {
            return false;
        }
        return RuntimeChecks.areEqual(this.retryAfterS, edgeError.retryAfterS);
    }

    @Override
    public final int hashCode() {
        int i;
        String str = this.error;
        int i2 = 0;
        // Folds all seven fields with a multiplier of 31, and a null field contributes 0. When
        // only error is set, the result is error.hashCode() multiplied by 31 six times.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.message;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.lastSource;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.endedAt;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.version;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Integer num = this.attemptsLeft;
        if (num == null) {
            i = 0;
        } else {
            i = num.hashCode();
        }
        int i3 = (hashCode5 + i) * 31;
        Double d = this.retryAfterS;
        if (d != null) {
            i2 = d.hashCode();
        }
        return i3 + i2;
    }

    @Override
    public final String toString() {
        // The builder is started with the first five pieces and then extended in place. The output
        // reads EdgeError(error=..., message=..., lastSource=..., endedAt=..., version=...,
        // attemptsLeft=..., retryAfterS=...).
        StringBuilder buildConcatFive = SessionStateNames.buildConcatFive("EdgeError(error=", this.error, ", message=", this.message, ", lastSource=");
        CommonHelpers.appendStrings(buildConcatFive, this.lastSource, ", endedAt=", this.endedAt, ", version=");
        buildConcatFive.append(this.version);
        buildConcatFive.append(", attemptsLeft=");
        buildConcatFive.append(this.attemptsLeft);
        buildConcatFive.append(", retryAfterS=");
        buildConcatFive.append(this.retryAfterS);
        buildConcatFive.append(")");
        return buildConcatFive.toString();
    }
}
