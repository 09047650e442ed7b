package unnamed;

/**
 * The kind of a verb form: finite (with person), non-finite (infinitive, gerund, participle) or
 * nominal.
 */
public enum FormClass {
    FINITE,
    NON_FINITE,
    NOMINAL;
}
