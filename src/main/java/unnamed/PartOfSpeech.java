/*
 * Coarse part-of-speech categories assigned to tokens, with predicates that group them. The
 * conjugating words are VERB, ADJ_I and ADJ_NA, and the functional words are PARTICLE and AUX.
 * Every category except OTHER falls in exactly one of the content and functional groups, and OTHER
 * belongs to none of the three groups.
 */
package unnamed;

import java.util.Set;

public enum PartOfSpeech {
    NOUN,
    PRONOUN,
    VERB,
    ADJ_I,
    ADJ_NA,
    ADVERB,
    INTERJECTION,
    CONJUNCTION,
    PRENOMINAL,
    PARTICLE,
    AUX,
    OTHER;

    public static final HunyuanMtModelEngine Companion;
    public static final Set uninflectedForms;

    public final boolean isConjugatable() {
        if(this == PartOfSpeech.VERB) {
            return true;
        }
        if(this == PartOfSpeech.ADJ_I) {
            return true;
        }
        return this == PartOfSpeech.ADJ_NA;
    }

    /** isConjugatable, under the name the compound checks call. */
    public final boolean isConjugable() {
        return isConjugatable();
    }

    /**
     * True for nine categories; only PARTICLE, AUX and OTHER give false.
     */
    public final boolean isContentWord() {
        int result;
        if(this == PartOfSpeech.NOUN) {
            result = 1;
        }
        else if(this == PartOfSpeech.PRONOUN) {
            result = 1;
        }
        else if(this == PartOfSpeech.VERB) {
            result = 1;
        }
        else if(this == PartOfSpeech.ADJ_I) {
            result = 1;
        }
        else if(this == PartOfSpeech.ADJ_NA) {
            result = 1;
        }
        else if(this == PartOfSpeech.ADVERB) {
            result = 1;
        }
        else if(this == PartOfSpeech.INTERJECTION) {
            result = 1;
        }
        else if(this == PartOfSpeech.CONJUNCTION) {
            result = 1;
        }
        else {
            result = this == PartOfSpeech.PRENOMINAL ? 1 : 0;
        }
        return result != 0;
    }

    public final boolean isFunctional() {
        if(this == PartOfSpeech.PARTICLE) {
            return true;
        }
        return this == PartOfSpeech.AUX;
    }

    static {
        Companion = new HunyuanMtModelEngine(18);
        // A normalized form in this set can make the tokenizer classify a token as OTHER.
        uninflectedForms = SetsKt.setOf(new String[]{"", "", "", "", "", "", "", "", "", ""});
    }
}
