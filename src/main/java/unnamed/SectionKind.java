package unnamed;

/**
 * What a ConjugationTable shows: a verb's conjugation, a noun's declension or a plain list of
 * forms.
 */
public enum SectionKind {
    CONJUGATION,
    DECLENSION,
    FORMS;
}
