package unnamed;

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

    /** The conjugation form, as the compound checks name it. */
    public final String getInflectionForm() {
        return this.conjugationForm;
    }

    /** The dictionary form, as the Japanese repository names it. */
    public final String getLemma() {
        return this.dictionaryForm;
    }
}
