/*
 * An immutable bundle of word-detail arguments: a required word and sentence plus optional
 * reading, lookup, screenshot, audio and context values. Most of them are also exposed under a
 * second alias name that is assigned from the same constructor argument. Equality, hashing and the
 * text form cover only the ten constructor values; because every alias copies one of them, two
 * instances with equal primary fields always have equal aliases too.
 */
package unnamed;

public final class LensDetailArgs {

    public final String word;
    public final String reading;
    public final String surface;
    public final String lookupForm;
    public final String lookupReading;
    public final String sentence;
    public final String screenshotPath;
    public final Long audioAnchorMs;
    public final SegmentationSettings sentenceContext;
    public final String cachedTranslationSource;
    // The same values under the names the word detail builder reads.
    public final String text;
    /**
     * gloss mirrors surface; notes and dictionaryKey both mirror lookupForm, source mirrors
     * screenshotPath, and entryId mirrors audioAnchorMs.
     */
    public final String gloss;
    public final String notes;
    public final String example;
    public final String source;
    public final Long entryId;
    public final String dictionaryKey;
    public final SegmentationSettings settingsKey;

    public LensDetailArgs(String word, String reading, String surface, String lookupForm, String lookupReading, String sentence, String screenshotPath, Long audioAnchorMs, SegmentationSettings sentenceContext, String cachedTranslationSource) {
        // throw null raises a NullPointerException, so word and sentence are non-null in every
        // built instance; hashCode calls them directly because of this.
        if (word == null) throw null;
        if (sentence == null) throw null;
        this.word = word;
        this.reading = reading;
        this.surface = surface;
        this.lookupForm = lookupForm;
        this.lookupReading = lookupReading;
        this.sentence = sentence;
        this.screenshotPath = screenshotPath;
        this.audioAnchorMs = audioAnchorMs;
        this.sentenceContext = sentenceContext;
        this.cachedTranslationSource = cachedTranslationSource;
        // The aliases are plain copies of the same references. reading, lookupReading and
        // cachedTranslationSource get no alias.
        this.text = word;
        this.gloss = surface;
        this.notes = lookupForm;
        this.example = sentence;
        this.source = screenshotPath;
        this.entryId = audioAnchorMs;
        this.dictionaryKey = lookupForm;
        this.settingsKey = sentenceContext;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LensDetailArgs)) return false;
        LensDetailArgs o = (LensDetailArgs) other;
        // Compares the ten primary fields in order with null-tolerant Intrinsics.areEqual and
        // stops at the first difference; the alias fields need no check.
        if (!Intrinsics.areEqual(this.word, o.word)) return false;
        if (!Intrinsics.areEqual(this.reading, o.reading)) return false;
        if (!Intrinsics.areEqual(this.surface, o.surface)) return false;
        if (!Intrinsics.areEqual(this.lookupForm, o.lookupForm)) return false;
        if (!Intrinsics.areEqual(this.lookupReading, o.lookupReading)) return false;
        if (!Intrinsics.areEqual(this.sentence, o.sentence)) return false;
        if (!Intrinsics.areEqual(this.screenshotPath, o.screenshotPath)) return false;
        if (!Intrinsics.areEqual(this.audioAnchorMs, o.audioAnchorMs)) return false;
        if (!Intrinsics.areEqual(this.sentenceContext, o.sentenceContext)) return false;
        return Intrinsics.areEqual(this.cachedTranslationSource, o.cachedTranslationSource);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, using 0 for a null field. For
        // example, word "a" (hash 97) followed by a null reading gives 97 * 31 + 0 = 3007 before
        // surface is folded in.
        int result = this.word.hashCode();
        result = result * 31 + (this.reading == null ? 0 : this.reading.hashCode());
        result = result * 31 + (this.surface == null ? 0 : this.surface.hashCode());
        result = result * 31 + (this.lookupForm == null ? 0 : this.lookupForm.hashCode());
        result = result * 31 + (this.lookupReading == null ? 0 : this.lookupReading.hashCode());
        result = result * 31 + this.sentence.hashCode();
        result = result * 31 + (this.screenshotPath == null ? 0 : this.screenshotPath.hashCode());
        result = result * 31 + (this.audioAnchorMs == null ? 0 : this.audioAnchorMs.hashCode());
        result = result * 31 + (this.sentenceContext == null ? 0 : this.sentenceContext.hashCode());
        result = result * 31 + (this.cachedTranslationSource == null ? 0 : this.cachedTranslationSource.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints only the ten primary fields in declaration order; the alias fields are left out.
        StringBuilder sb = new StringBuilder("LensDetailArgs(word=");
        sb.append(this.word);
        sb.append(", reading=");
        sb.append(this.reading);
        sb.append(", surface=");
        sb.append(this.surface);
        sb.append(", lookupForm=");
        sb.append(this.lookupForm);
        sb.append(", lookupReading=");
        sb.append(this.lookupReading);
        sb.append(", sentence=");
        sb.append(this.sentence);
        sb.append(", screenshotPath=");
        sb.append(this.screenshotPath);
        sb.append(", audioAnchorMs=");
        sb.append(this.audioAnchorMs);
        sb.append(", sentenceContext=");
        sb.append(this.sentenceContext);
        sb.append(", cachedTranslationSource=");
        sb.append(this.cachedTranslationSource);
        sb.append(")");
        return sb.toString();
    }
}
