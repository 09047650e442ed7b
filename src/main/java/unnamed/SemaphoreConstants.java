/*
 * Holds tuning values and marker objects for a semaphore. Spin cycles and segment size come from
 * system properties, with defaults 100 and 16. Four named LiteralMatcher markers stand for permit,
 * taken, broken and cancelled.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final LiteralMatcher broken;
    public static final LiteralMatcher cancelled;
    public static final int maxSpinCycles;
    public static final LiteralMatcher permit;
    public static final int segmentSize;
    public static final LiteralMatcher taken;

    static {
        maxSpinCycles = PropertyReader.readInt(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
        permit = new LiteralMatcher("PERMIT", 4);
        taken = new LiteralMatcher("TAKEN", 4);
        broken = new LiteralMatcher("BROKEN", 4);
        cancelled = new LiteralMatcher("CANCELLED", 4);
        segmentSize = PropertyReader.readInt(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    }
}
