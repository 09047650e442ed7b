package unnamed;

/**
 * One point of the game-audio timeline: the sample position (counted from the recorder's start)
 * that was written at wall time timestampMs.
 */
public final class AudioAnchor {
    public final long samplePosition;
    public final long timestampMs;

    public AudioAnchor(long samplePosition, long timestampMs) {
        this.samplePosition = samplePosition;
        this.timestampMs = timestampMs;
    }
}
