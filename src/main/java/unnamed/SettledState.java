/*
 * Immutable snapshot of a finished lookup: candidate rows, token spans, a lookup-to-reading map,
 * an optional annotation, phrases, the definition language and an optional sentence. equals
 * compares all seven fields with a null-safe check; hashCode folds them with multiplier 31, and a
 * null annotation or sentence adds 0.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class SettledState extends SettledBase {
    public final List rows;
    public final List tokenSpans;
    public final Map lookupToReading;
    public final AnnotationInfo annotation;
    public final List phrases;
    public final String definitionLang;
    public final SentenceInfo sentence;

    public SettledState(List rows, List tokenSpans, Map lookupToReading, AnnotationInfo annotation, List phrases, String definitionLang, SentenceInfo sentence) {
        super();
        this.rows = rows;
        this.tokenSpans = tokenSpans;
        this.lookupToReading = lookupToReading;
        this.annotation = annotation;
        this.phrases = phrases;
        this.definitionLang = definitionLang;
        this.sentence = sentence;
    }

    /** rows under the name the result fragment reads: the candidate entries of the lookup. */
    public final List<CandidateEntry> getEntries() {
        return (List<CandidateEntry>) this.rows;
    }

    /**
     * Builds a state with no rows: the lookup map is empty, definitionLang is "" and the sentence
     * is null. Bit 8 of mask drops the annotation and bit 16 replaces phrases with an empty list;
     * for example, mask 24 drops both and mask 0 keeps both.
     */
    public SettledState(List tokenSpans, AnnotationInfo annotation, List phrases, int mask) {
        this(EmptyList.INSTANCE, tokenSpans, EmptyMap.INSTANCE, (mask & 8) != 0 ? null : annotation, (mask & 16) != 0 ? EmptyList.INSTANCE : phrases, "", null);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SettledState)) {
            return false;
        }
        if(!ObjectEquality.areEqual(this.rows, ((SettledState)other).rows)) {
            return false;
        }
        if(!ObjectEquality.areEqual(this.tokenSpans, ((SettledState)other).tokenSpans)) {
            return false;
        }
        if(!ObjectEquality.areEqual(this.lookupToReading, ((SettledState)other).lookupToReading)) {
            return false;
        }
        if(!ObjectEquality.areEqual(this.annotation, ((SettledState)other).annotation)) {
            return false;
        }
        if(!ObjectEquality.areEqual(this.phrases, ((SettledState)other).phrases)) {
            return false;
        }
        if(!ObjectEquality.areEqual(this.definitionLang, ((SettledState)other).definitionLang)) {
            return false;
        }
        return ObjectEquality.areEqual(this.sentence, ((SettledState)other).sentence);
    }

    @Override
    public final int hashCode() {
        // rows and lookupToReading are dereferenced directly, so a state built with either one
        // null cannot be hashed.
        int withSpans = FormatUtils.combineListHash(this.rows.hashCode() * 31, 31, this.tokenSpans);
        int withReadings = (this.lookupToReading.hashCode() + withSpans) * 31;
        AnnotationInfo lookupInput = this.annotation;
        int withPhrases = FormatUtils.combineListHash((withReadings + (lookupInput == null ? 0 : lookupInput.hashCode())) * 31, 31, this.phrases);
        int withLang = FormatUtils.combineStringHash(withPhrases, 31, this.definitionLang);
        SentenceInfo sentenceInfo = this.sentence;
        return withLang + (sentenceInfo == null ? 0 : sentenceInfo.hashCode());
    }

    @Override
    public final String toString() {
        return "Settled(rows=" + this.rows + ", tokenSpans=" + this.tokenSpans + ", lookupToReading=" + this.lookupToReading + ", annotation=" + this.annotation + ", phrases=" + this.phrases + ", definitionLang=" + this.definitionLang + ", sentence=" + this.sentence + ")";
    }
}
