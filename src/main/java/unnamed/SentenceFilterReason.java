/*
 * Lists the reasons a sentence can be filtered out: not a sentence, duplicate, near duplicate or
 * region muted.
 */
package unnamed;

public enum SentenceFilterReason {
    NOT_SENTENCE,
    DUPLICATE,
    NEAR_DUPLICATE,
    REGION_MUTED
}
