/*
 * Immutable credit record for a piece of media with author, license, source name and source URL,
 * compared, hashed and printed field by field. One constructor fixes the source name to a constant
 * string, and the other is the decoding path, which checks a presence mask before assigning.
 */
package unnamed;

public final class Attribution {
    public static final AttributionCompanion Companion = new AttributionCompanion();
    public final String author;
    public final String license;
    public final String sourceName;
    public final String sourceUrl;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Attribution)) {
            return false;
        }
        Attribution attribution = (Attribution) obj;
        if (!Intrinsics.areEqual(this.author, attribution.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.license, attribution.license)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceName, attribution.sourceName)) {
            return false;
        }
        return Intrinsics.areEqual(this.sourceUrl, attribution.sourceUrl);
    }

    public final int hashCode() {
        String str = this.author;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.license;
        // Continues the 31-based chain. Author and license are folded here, sourceName is mixed in
        // by addHash, and sourceUrl is added last with null counting as 0.
        int j = SessionStateNames.addHash((hashCode + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.sourceName);
        String str3 = this.sourceUrl;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return j + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Attribution(author=");
        sb.append(this.author);
        sb.append(", license=");
        sb.append(this.license);
        sb.append(", sourceName=");
        sb.append(this.sourceName);
        sb.append(", sourceUrl=");
        sb.append(this.sourceUrl);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Direct construction: sourceName is always the fixed string below, whatever source the caller
     * has in mind.
     */
    public Attribution(String str, String str2, String str3) {
        this.author = str;
        this.license = str2;
        this.sourceName = "Wikimedia Commons";
        this.sourceUrl = str3;
    }

    // All four properties are required; the mask must have each of its low four bits set.
    public Attribution(String str, int i, String str2, String str3, String str4) {
        if (15 == (i & 15)) {
            this.author = str;
            this.license = str2;
            this.sourceName = str3;
            this.sourceUrl = str4;
            return;
        }
        // With mask 7 the fourth bit is missing, so the missing-field helper gets the mask, the
        // required 15 and the serializer descriptor. Should it return, throw null still stops
        // construction with a NullPointerException.
        SerializationErrors.throwMissingFieldException(i, 15, AttributionSerializer.INSTANCE.getDescriptor());
        throw null;
    }
}
