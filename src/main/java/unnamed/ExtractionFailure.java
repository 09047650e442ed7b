/*
 * Five failure reasons as plain enum constants with no fields or behavior.
 */
package unnamed;

public enum ExtractionFailure {
    BAD_URL,
    NO_TEXT,
    TEXT_IN_HEADER,
    HEADER_NOT_ASCII,
    NO_MODEL;

    ExtractionFailure() {
    }
}
