/*
 * Pairs each compression choice with a level code and a strategy code, both required to be
 * non-zero.
 */
package unnamed;

public enum CompressionLevel {
    BEST_SPEED(1, 1),
    BEST_COMPRESSION(2, 2);
    
    public final int levelCode;
    public final int strategyCode;

    CompressionLevel(int levelCode, int strategyCode) {
        // Throwing null raises a NullPointerException, so a zero code fails enum initialization.
        if (levelCode == 0) {
            throw null;
        }
        this.levelCode = levelCode;
        if (strategyCode == 0) {
            throw null;
        }
        this.strategyCode = strategyCode;
    }
}
