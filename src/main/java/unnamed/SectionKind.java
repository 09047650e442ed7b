package unnamed;

/**
 * What a ConjugationTable shows: a verb's conjugation or a noun's declension.
 */
public enum SectionKind {
    CONJUGATION,
    DECLENSION;
}
