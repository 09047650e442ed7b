package unnamed;

import java.util.Map;

/**
 * The sentence a word card is made from, as the word detail screen carries it: the sentence, its
 * cached translation, the looked-up words with their ids and notes, and the card target with its
 * explanation once a word was dragged. ActionDispatcher's kind 21 also reads its per-word overrides
 * and mode.
 */
public final class SegmentationSettings {
    public final String sentence;
    public final String translation;
    public final Map words;
    public final Map wordIds;
    public final Map wordMeta;
    public final Object cardTarget;
    public final Explanation2 explanation;
    /** The per-word overrides (lookup form to mode) and the mode in force, as ActionDispatcher's kind 21 reads them. */
    public Map overrides = java.util.Collections.emptyMap();
    public Object mode;

    /** mask marks the arguments left at their default (null); they are passed as null already. */
    public SegmentationSettings(String sentence, String translation, Map words, Map wordIds, Map wordMeta, Object cardTarget, Explanation2 explanation, int mask) {
        this.sentence = sentence;
        this.translation = translation;
        this.words = words;
        this.wordIds = wordIds;
        this.wordMeta = wordMeta;
        this.cardTarget = cardTarget;
        this.explanation = explanation;
    }

    /** A copy of settings with these overrides and the same mode. */
    public static SegmentationSettings withOverrides(SegmentationSettings settings, Map overrides) {
        SegmentationSettings copy = new SegmentationSettings(settings.sentence, settings.translation, settings.words, settings.wordIds, settings.wordMeta, settings.cardTarget, settings.explanation, 0);
        copy.overrides = overrides;
        copy.mode = settings.mode;
        return copy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SegmentationSettings)) {
            return false;
        }
        SegmentationSettings other = (SegmentationSettings) obj;
        return java.util.Objects.equals(this.sentence, other.sentence) && java.util.Objects.equals(this.translation, other.translation)
                && java.util.Objects.equals(this.words, other.words) && java.util.Objects.equals(this.wordIds, other.wordIds)
                && java.util.Objects.equals(this.wordMeta, other.wordMeta) && java.util.Objects.equals(this.cardTarget, other.cardTarget)
                && java.util.Objects.equals(this.explanation, other.explanation);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(this.sentence, this.translation, this.words, this.wordIds, this.wordMeta, this.cardTarget, this.explanation);
    }
}
