package unnamed;

/** Scales interleaved 16-bit little-endian samples in place, clamped to the 16-bit range. */
public final class PcmGain {
    public static void apply(byte[] pcm, double gain) {
        if (gain == 1.0) {
            return;
        }
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            int sample = (pcm[i + 1] << 8) | (pcm[i] & 0xff);
            long scaled = Math.round(sample * gain);
            if (scaled > Short.MAX_VALUE) {
                scaled = Short.MAX_VALUE;
            } else if (scaled < Short.MIN_VALUE) {
                scaled = Short.MIN_VALUE;
            }
            pcm[i] = (byte) scaled;
            pcm[i + 1] = (byte) (scaled >> 8);
        }
    }
}
