/*
 * Holds three float timings for a ring animation; its equality, hash and text also include a fixed
 * peak opacity of 1.0 and end scale of 3.7.
 */
package unnamed;

public final class RingSpec {
    public final float startMs;
    public final float peakMs;
    public final float endMs;

    public RingSpec(float startMs, float peakMs, float endMs) {
        this.startMs = startMs;
        this.peakMs = peakMs;
        this.endMs = endMs;
    }

    @Override
    public final boolean equals(Object o) {
        // Beyond identity, equal only to another RingSpec whose three floats match by
        // Float.compare, so NaN matches NaN but 0.0 and -0.0 differ.
        if (this != o) {
            if (o instanceof RingSpec) {
                RingSpec other = (RingSpec) o;
                if (Float.compare(startMs, other.startMs) == 0 && Float.compare(peakMs, other.peakMs) == 0
                        && Float.compare(endMs, other.endMs) == 0
                        && Float.compare(1.0F, 1.0F) == 0 && Float.compare(3.7F, 3.7F) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from startMs, then folds in peakMs, endMs, the constant 1.0 and finally 3.7,
        // using 31 as the multiplier.
        int hash = Float.hashCode(startMs) * 31;
        int peakHash = HashCodes.accumulate(peakMs, hash, 31);
        int endHash = HashCodes.accumulate(1.0F, HashCodes.accumulate(endMs, peakHash, 31), 31);
        return Float.hashCode(3.7F) + endHash;
    }

    @Override
    public final String toString() {
        // The fixed opacity and scale appear only as text in the closing suffix, not as fields.
        return StringBuilders.appendAndToString(new StringBuilder("RingSpec(startMs=").append(startMs).append(", peakMs=").append(peakMs).append(", endMs="),
                endMs, ", peakOpacity=1.0, endScale=3.7)");
    }
}
