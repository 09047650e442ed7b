/*
 * Enumerates exactly two edge-change reasons: RELOCATION and STALE.
 */
package unnamed;

public enum EdgeChangeReason {
    RELOCATION,
    STALE
}
