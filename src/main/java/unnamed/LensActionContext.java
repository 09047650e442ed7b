/*
 * Immutable bundle that describes one looked-up word: the word and its reading, the matched
 * surface text, its dictionary entries, the source sentence, the screenshot path, the audio
 * position and an optional explanation. The two methods that take a bitmask fill in defaults, the
 * eleven-argument constructor stores the values, and equals, hashCode and toString cover the same
 * eleven fields.
 */
package unnamed;

import com.lorvirix.model.DictionaryEntry;

import java.util.List;

public final class LensActionContext {
    public final Long audioAnchorMs;
    public final List entries;
    public final DictionaryEntry entry;
    public final Explanation2 explanation;
    public final String lookupForm;
    public final String lookupReading;
    public final String reading;
    public final String screenshotPath;
    public final String sentence;
    public final String surface;
    public final String word;
    /**
     * Always holds the same value as word; it is left out of equals, hashCode and toString, and
     * nothing is lost because word itself is compared.
     */
    public final String drag;

    public LensActionContext(String word, String reading, String surface, DictionaryEntry dictionaryEntry, String sentence, String screenshotPath, Long audioAnchorMs, List entries, String lookupForm, String lookupReading, Explanation2 explanation, int i) {
        // Bit 128 of i replaces entries with y30.g(dictionaryEntry), and bit 1024 sets explanation
        // to null; every other argument passes through unchanged, so with i = 1152 both defaults
        // apply.
        this(word, reading, surface, dictionaryEntry, sentence, screenshotPath, audioAnchorMs, (i & 128) != 0 ? y30.g(dictionaryEntry) : entries, lookupForm, lookupReading, (i & 1024) != 0 ? null : explanation);
    }

    /**
     * Builds a copy in which each mask bit decides whether a field is kept from the original or
     * taken from the arguments; explanation always comes from the argument, and sentence,
     * screenshotPath and audioAnchorMs are always kept.
     */
    public static LensActionContext copy$default(LensActionContext lensActionContext, String word, String reading, String lookupForm, String lookupReading, Explanation2 explanation, int i) {
        if ((i & 1) != 0) {
            word = lensActionContext.word;
        }
        if ((i & 2) != 0) {
            reading = lensActionContext.reading;
        }
        // Unlike word and reading, surface, entry and entries have no argument, so a clear bit
        // sets them to null, null and an empty list; a mask of 3 therefore keeps word and reading
        // but discards all three.
        String surface = (i & 4) != 0 ? lensActionContext.surface : null;
        DictionaryEntry dictionaryEntry = (i & 8) != 0 ? lensActionContext.entry : null;
        String sentence = lensActionContext.sentence;
        String screenshotPath = lensActionContext.screenshotPath;
        Long audioAnchorMs = lensActionContext.audioAnchorMs;
        List list = (i & 128) != 0 ? lensActionContext.entries : EmptyList2.INSTANCE;
        if ((i & 256) != 0) {
            lookupForm = lensActionContext.lookupForm;
        }
        if ((i & 512) != 0) {
            lookupReading = lensActionContext.lookupReading;
        }
        list.getClass();
        return new LensActionContext(word, reading, surface, dictionaryEntry, sentence, screenshotPath, audioAnchorMs, list, lookupForm, lookupReading, explanation);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LensActionContext)) {
            return false;
        }
        LensActionContext other = (LensActionContext) obj;
        if (!tb1.a(this.word, other.word)) {
            return false;
        }
        if (!tb1.a(this.reading, other.reading)) {
            return false;
        }
        if (!tb1.a(this.surface, other.surface)) {
            return false;
        }
        if (!tb1.a(this.entry, other.entry)) {
            return false;
        }
        if (!tb1.a(this.sentence, other.sentence)) {
            return false;
        }
        if (!tb1.a(this.screenshotPath, other.screenshotPath)) {
            return false;
        }
        if (!tb1.a(this.audioAnchorMs, other.audioAnchorMs)) {
            return false;
        }
        if (!tb1.a(this.entries, other.entries)) {
            return false;
        }
        if (!tb1.a(this.lookupForm, other.lookupForm)) {
            return false;
        }
        if (!tb1.a(this.lookupReading, other.lookupReading)) {
            return false;
        }
        if (!tb1.a(this.explanation, other.explanation)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String word = this.word;
        // Each nullable field adds 0 when it is null, and the running total is multiplied by 31
        // before the next field is added, in the same field order as equals.
        int hash = (word == null ? 0 : word.hashCode()) * 31;
        String reading = this.reading;
        int hash2 = (hash + (reading == null ? 0 : reading.hashCode())) * 31;
        String surface = this.surface;
        int hash3 = (hash2 + (surface == null ? 0 : surface.hashCode())) * 31;
        DictionaryEntry dictionaryEntry = this.entry;
        int hash4 = (hash3 + (dictionaryEntry == null ? 0 : dictionaryEntry.hashCode())) * 31;
        String sentence = this.sentence;
        int hash5 = (hash4 + (sentence == null ? 0 : sentence.hashCode())) * 31;
        String screenshotPath = this.screenshotPath;
        int hash6 = (hash5 + (screenshotPath == null ? 0 : screenshotPath.hashCode())) * 31;
        Long audioAnchorMs = this.audioAnchorMs;
        // entries is never null, so it goes through SharedHelpers.hashList without a null check.
        int hash7 = SharedHelpers.hashList((hash6 + (audioAnchorMs == null ? 0 : audioAnchorMs.hashCode())) * 31, 31, this.entries);
        String lookupForm = this.lookupForm;
        int hash8 = (hash7 + (lookupForm == null ? 0 : lookupForm.hashCode())) * 31;
        String lookupReading = this.lookupReading;
        int hash9 = (hash8 + (lookupReading == null ? 0 : lookupReading.hashCode())) * 31;
        Explanation2 explanation = this.explanation;
        return hash9 + (explanation != null ? explanation.hashCode() : 0);
    }

    public final String toString() {
        // SharedHelpers and CommonHelpers append labels and values in pairs, and the fields are
        // printed in the same order that equals compares them.
        StringBuilder builder = SharedHelpers.buildPair("LensActionContext(word=", this.word, ", reading=", this.reading, ", surface=");
        builder.append(this.surface);
        builder.append(", entry=");
        builder.append(this.entry);
        builder.append(", sentence=");
        CommonHelpers.appendPair(builder, this.sentence, ", screenshotPath=", this.screenshotPath, ", audioAnchorMs=");
        builder.append(this.audioAnchorMs);
        builder.append(", entries=");
        builder.append(this.entries);
        builder.append(", lookupForm=");
        CommonHelpers.appendPair(builder, this.lookupForm, ", lookupReading=", this.lookupReading, ", explanation=");
        return builder.append(this.explanation).append(")").toString();
    }

    public LensActionContext(String word, String reading, String surface, DictionaryEntry dictionaryEntry, String sentence, String screenshotPath, Long audioAnchorMs, List list, String lookupForm, String lookupReading, Explanation2 explanation) {
        // Throws NullPointerException when list is null, so no instance ever has null entries.
        list.getClass();
        this.word = word;
        this.drag = word;
        this.reading = reading;
        this.surface = surface;
        this.entry = dictionaryEntry;
        this.sentence = sentence;
        this.screenshotPath = screenshotPath;
        this.audioAnchorMs = audioAnchorMs;
        this.entries = list;
        this.lookupForm = lookupForm;
        this.lookupReading = lookupReading;
        this.explanation = explanation;
    }
}
