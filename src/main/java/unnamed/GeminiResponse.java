/*
 * Immutable response value holding a candidates list and optional usage metadata, with value
 * equality over both fields. The int constructor takes a presence bitmask and fills absent fields
 * with defaults.
 */
package unnamed;

import java.util.List;

public final class GeminiResponse {
    public static final GeminiResponseCompanion Companion = new GeminiResponseCompanion();
    /**
     * Serializer slots in field order; only candidates has one, created lazily on first use.
     */
    public static final Lazy[] childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ValueProvider5(24)), null};
    public final List candidates;
    public final UsageMetadata usageMetadata;

    public GeminiResponse(int i, List list, UsageMetadata usageMetadata) {
        // Bit 0 marks candidates present and bit 1 usageMetadata; with i = 2, candidates becomes
        // the empty list and usageMetadata takes the argument.
        this.candidates = (i & 1) == 0 ? EmptyList2.INSTANCE : list;
        if ((i & 2) == 0) {
            this.usageMetadata = null;
        } else {
            this.usageMetadata = usageMetadata;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeminiResponse)) {
            return false;
        }
        GeminiResponse geminiResponse = (GeminiResponse) other;
        if (!Intrinsics.areEqual(this.candidates, geminiResponse.candidates)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usageMetadata, geminiResponse.usageMetadata)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31 times the candidates hash plus the metadata hash, with 0 used when the metadata is
        // null.
        int hashCode = this.candidates.hashCode() * 31;
        UsageMetadata usageMetadata = this.usageMetadata;
        return hashCode + (usageMetadata == null ? 0 : usageMetadata.hashCode());
    }

    @Override
    public final String toString() {
        return "GeminiResponse(candidates=" + this.candidates + ", usageMetadata=" + this.usageMetadata + ")";
    }
}
