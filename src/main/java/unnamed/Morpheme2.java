package unnamed;

import java.util.Collections;
import java.util.List;

public final class Morpheme2 {
    public final String surface;
    public final int start;
    public final int end;
    public final PartOfSpeech partOfSpeech;
    public final String dictionaryForm;
    public final String normalizedForm;
    public final String reading;
    public final boolean isOov;
    public final String conjugationForm;
    public final boolean isPairMatch;
    public final boolean isHeadMatch;
    public final boolean isOnlyLexical;
    public final String conjugationType;
    public final boolean isSecondMatch;
    public final boolean isLexical;

    public Morpheme2(String surface, int start, int end, PartOfSpeech partOfSpeech, String dictionaryForm,
            String normalizedForm, String reading, boolean isOov, String conjugationForm, boolean isPairMatch,
            boolean isHeadMatch, boolean isOnlyLexical, String conjugationType, boolean isSecondMatch,
            boolean isLexical) {
        this.surface = surface;
        this.start = start;
        this.end = end;
        this.partOfSpeech = partOfSpeech;
        this.dictionaryForm = dictionaryForm;
        this.normalizedForm = normalizedForm;
        this.reading = reading;
        this.isOov = isOov;
        this.conjugationForm = conjugationForm;
        this.isPairMatch = isPairMatch;
        this.isHeadMatch = isHeadMatch;
        this.isOnlyLexical = isOnlyLexical;
        this.conjugationType = conjugationType;
        this.isSecondMatch = isSecondMatch;
        this.isLexical = isLexical;
    }

    /** Sudachi's part-of-speech fields of the token (main, sub, ..., conjugation type, conjugation form). */
    public List<String> partOfSpeechFields = Collections.emptyList();

    /** Sudachi marks a word that can follow another as 非自立可能 in its second field. */
    public final boolean isNonIndependent() {
        return this.partOfSpeechFields.size() > 1 && "\u975e\u81ea\u7acb\u53ef\u80fd".equals(this.partOfSpeechFields.get(1));
    }

    /** Sudachi's main part of speech 接尾辞 (suffix). */
    public final boolean isSuffix() {
        return !this.partOfSpeechFields.isEmpty() && "\u63a5\u5c3e\u8f9e".equals(this.partOfSpeechFields.get(0));
    }

    /** Whether the token stands in a conjugation form. */
    public final boolean isInflected() {
        return this.conjugationForm != null;
    }

    /** The conjugation form, as the compound checks name it. */
    public final String getInflectionForm() {
        return this.conjugationForm;
    }

    /** The part of speech, as the Japanese repository names it. */
    public final PartOfSpeech getPos() {
        return this.partOfSpeech;
    }

    /** The dictionary form, as the Japanese repository names it. */
    public final String getLemma() {
        return this.dictionaryForm;
    }
}
