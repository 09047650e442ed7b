/*
 * Computes a time-based alpha in phases: zero before startTime, a rise to half over durationMs,
 * then a second rise over fadeInDuration from fadeInStart; only startTime, durationMs,
 * fadeInStart, fadeInDuration and fadeInFraction are read.
 */
package unnamed;

public final class FadeAnimation {
    public int durationMs;
    public int fadeInDuration;
    public float fadeInFraction;
    public long fadeInStart;
    public long fadeOutStart;
    public float fromAlpha;
    public int startOffset;
    public long startTime;
    public float toAlpha;

    public final float alphaAt(long nowMs) {
        long start = this.startTime;
        if (nowMs < start) {
            return 0.0f;
        }
        long secondStart = this.fadeInStart;
        // Before the second phase begins (or when it is unset) the value rises to half.
        if (secondStart < 0 || nowMs < secondStart) {
            return RangeUtils.clamp((float) (nowMs - start) / this.durationMs, 0.0f, 1.0f) * 0.5f;
        }
        float fraction = this.fadeInFraction;
        // Starts at 1 - fraction and climbs to 1; fraction 0.5 halfway through gives 0.25 + 0.5 =
        // 0.75.
        return RangeUtils.clamp((float) (nowMs - secondStart) / this.fadeInDuration, 0.0f, 1.0f) * fraction + (1.0f - fraction);
    }
}
