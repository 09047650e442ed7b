/*
 * Immutable value of twelve lookup arguments: a word and its reading, a surface form, a screenshot
 * path, sentence text with its translation, per-word results and pending translation, an embedded
 * flag, the form and reading used for lookup, and an optional explanation. word and lookupForm
 * must be non-null; every other reference may be null. Equality, hashing and text output all cover
 * every field.
 */
package unnamed;

import com.lorvirix.model.PendingTranslation;

import java.util.Map;

public final class LookupArgs {
    public final String word;
    public final String reading;
    public final String surface;
    public final String screenshotPath;
    public final String sentenceOriginal;
    public final String sentenceTranslation;
    /**
     * May be null; compared and hashed through the map's own equals and hashCode.
     */
    public final Map sentenceWordResults;
    public final PendingTranslation sentencePending;
    public final boolean embedded;
    public final String lookupForm;
    public final String lookupReading;
    public final Explanation2 explanation;

    // Bits in mask mark arguments left at their defaults
    public LookupArgs(int mask, Explanation2 explanation, PendingTranslation sentencePending, String word, String reading, String surface, String screenshotPath, String sentenceOriginal, String sentenceTranslation, String lookupForm, String lookupReading, Map sentenceWordResults, boolean embedded) {
        // Bits 16, 32, 64, 128 and 2048 replace sentenceOriginal, sentenceTranslation,
        // sentenceWordResults, sentencePending and explanation with null; bit 512 copies word into
        // lookupForm and bit 1024 copies reading into lookupReading. No other bit is consulted, so
        // word, reading, surface, screenshotPath and embedded are always taken as passed. Example:
        // mask 1536 (512 + 1024) with word "a" and reading "b" gives lookupForm "a" and
        // lookupReading "b", keeping every other argument as given.
        this(word, reading, surface, screenshotPath, (mask & 16) != 0 ? null : sentenceOriginal, (mask & 32) != 0 ? null : sentenceTranslation, (mask & 64) != 0 ? null : sentenceWordResults, (mask & 128) != 0 ? null : sentencePending, embedded, (mask & 512) != 0 ? word : lookupForm, (mask & 1024) != 0 ? reading : lookupReading, (mask & 2048) != 0 ? null : explanation);
    }

    public LookupArgs(String word, String reading, String surface, String screenshotPath, String sentenceOriginal, String sentenceTranslation, Map sentenceWordResults, PendingTranslation sentencePending, boolean embedded, String lookupForm, String lookupReading, Explanation2 explanation) {
        // getClass throws NullPointerException when word or lookupForm is null, so both are
        // non-null from here on; hashCode relies on this.
        word.getClass();
        lookupForm.getClass();
        this.word = word;
        this.reading = reading;
        this.surface = surface;
        this.screenshotPath = screenshotPath;
        this.sentenceOriginal = sentenceOriginal;
        this.sentenceTranslation = sentenceTranslation;
        this.sentenceWordResults = sentenceWordResults;
        this.sentencePending = sentencePending;
        this.embedded = embedded;
        this.lookupForm = lookupForm;
        this.lookupReading = lookupReading;
        this.explanation = explanation;
    }

    @Override
    public boolean equals(Object other) {
        // Fields are compared in declaration order, stopping at the first difference;
        // Intrinsics.areEqual treats two nulls as equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof LookupArgs)) {
            return false;
        }
        LookupArgs rhs = (LookupArgs) other;
        if (!Intrinsics.areEqual(this.word, rhs.word)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reading, rhs.reading)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.surface, rhs.surface)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenshotPath, rhs.screenshotPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sentenceOriginal, rhs.sentenceOriginal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sentenceTranslation, rhs.sentenceTranslation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sentenceWordResults, rhs.sentenceWordResults)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sentencePending, rhs.sentencePending)) {
            return false;
        }
        if (this.embedded != rhs.embedded) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lookupForm, rhs.lookupForm)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lookupReading, rhs.lookupReading)) {
            return false;
        }
        return Intrinsics.areEqual(this.explanation, rhs.explanation);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the fields in the same order as equals, with null contributing
        // 0; word and lookupForm are hashed directly because the constructor rejects null for
        // them. Any added field must go into equals, hashCode and toString together.
        int result = this.word.hashCode() * 31;
        String reading = this.reading;
        int result2 = (result + (reading == null ? 0 : reading.hashCode())) * 31;
        String surface = this.surface;
        int result3 = (result2 + (surface == null ? 0 : surface.hashCode())) * 31;
        String screenshotPath = this.screenshotPath;
        int result4 = (result3 + (screenshotPath == null ? 0 : screenshotPath.hashCode())) * 31;
        String sentenceOriginal = this.sentenceOriginal;
        int result5 = (result4 + (sentenceOriginal == null ? 0 : sentenceOriginal.hashCode())) * 31;
        String sentenceTranslation = this.sentenceTranslation;
        int result6 = (result5 + (sentenceTranslation == null ? 0 : sentenceTranslation.hashCode())) * 31;
        Map map = this.sentenceWordResults;
        int result7 = (result6 + (map == null ? 0 : map.hashCode())) * 31;
        PendingTranslation pendingTranslation = this.sentencePending;
        // embedded contributes Boolean.hashCode, which is 1231 for true and 1237 for false.
        int result8 = (((((result7 + (pendingTranslation == null ? 0 : pendingTranslation.hashCode())) * 31) + Boolean.hashCode(this.embedded)) * 31) + this.lookupForm.hashCode()) * 31;
        String lookupReading = this.lookupReading;
        int result9 = (result8 + (lookupReading == null ? 0 : lookupReading.hashCode())) * 31;
        Explanation2 explanation = this.explanation;
        return result9 + (explanation != null ? explanation.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Output starts with "Args(" and lists each field as name=value in declaration order.
        return new StringBuilder().append("Args(word=").append(this.word).append(", reading=").append(this.reading).append(", surface=").append(this.surface).append(", screenshotPath=").append(this.screenshotPath).append(", sentenceOriginal=").append(this.sentenceOriginal).append(", sentenceTranslation=").append(this.sentenceTranslation).append(", sentenceWordResults=").append(this.sentenceWordResults).append(", sentencePending=").append(this.sentencePending).append(", embedded=").append(this.embedded).append(", lookupForm=").append(this.lookupForm).append(", lookupReading=").append(this.lookupReading).append(", explanation=").append(this.explanation).append(")").toString();
    }
}
