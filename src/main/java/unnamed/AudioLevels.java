package unnamed;

/**
 * Signal levels of 16-bit samples for the game-audio log.
 */
public abstract class AudioLevels {
    /**
     * The peak of samples[from, to) in dBFS, 20·log10(peak/32768); from is clamped to 0, and an
     * all-silent or empty range gives negative infinity.
     */
    public static final double peakDb(short[] samples, int from, int to) {
        int peak = 0;
        for (int i = Math.max(from, 0); i < Math.min(to, samples.length); i++) {
            int amplitude = Math.abs((int) samples[i]);
            if (amplitude > peak) {
                peak = amplitude;
            }
        }
        return peak == 0 ? Double.NEGATIVE_INFINITY : Math.log10(peak / 32768.0d) * 20.0d;
    }
}
