/*
 * Value holder for four final, possibly null strings named as rate-limit reset and retry hints. It
 * has field-by-field equals, a matching hashCode and a readable toString.
 */
package unnamed;

public final class RateLimitHints {
    public final String retryAfter;
    public final String resetRequests;
    public final String resetTokens;
    public final String resetBySize;

    public RateLimitHints(String retryAfter, String resetRequests, String resetTokens, String resetBySize) {
        this.retryAfter = retryAfter;
        this.resetRequests = resetRequests;
        this.resetTokens = resetTokens;
        this.resetBySize = resetBySize;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same object is equal at once. Any non-RateLimitHints, including null, is unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RateLimitHints)) {
            return false;
        }
        RateLimitHints rateLimitHints = (RateLimitHints) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!tb1.a(this.retryAfter, rateLimitHints.retryAfter)) {
            return false;
        }
        if (!tb1.a(this.resetRequests, rateLimitHints.resetRequests)) {
            return false;
        }
        if (!tb1.a(this.resetTokens, rateLimitHints.resetTokens)) {
            return false;
        }
        if (!tb1.a(this.resetBySize, rateLimitHints.resetBySize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as ((h(retryAfter)·31 + h(resetRequests))·31 + h(resetTokens))·31 +
        // h(resetBySize), with null counting as 0 and int overflow wrapping. For example, all
        // fields null gives 0, and only resetBySize "a" gives 97.
        String str = this.retryAfter;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.resetRequests;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.resetTokens;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.resetBySize;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        // Lists all four fields in declaration order, such as RateLimitHints(retryAfter=…,
        // resetRequests=…, resetTokens=…, resetBySize=…).
        return StringBuilders.of("RateLimitHints(retryAfter=", this.retryAfter, ", resetRequests=", this.resetRequests, ", resetTokens=").append(this.resetTokens)
                .append(", resetBySize=").append(this.resetBySize).append(")").toString();
    }
}
