/*
 * Two modes, STACKED and PAIRED, with ordinals 0 and 1.
 */
package unnamed;

public enum StackPairMode {
    STACKED, PAIRED
}
