/*
 * Boosts quiet 16-bit PCM audio toward a fixed loudness. Both methods measure peak and RMS, pick a
 * gain of 0.126 divided by the RMS (full scale = 1), cap it, and apply it through a tanh soft
 * clipper scaled to 0.95. Audio is never attenuated: a gain of 1 or less leaves the samples
 * untouched.
 */
package unnamed;

public abstract class AudioNormalizer {
    // Applies an RMS-based gain (at most maxGain) to 16-bit little-endian samples with tanh soft clipping.
    public static void normalizeBytes(byte[] bArr, double maxGain) {
        // Sample count; an odd trailing byte is ignored.
        int length = bArr.length / 2;
        if (length != 0) {
            int i = 0;
            int peak = 0;
            double sumSquares = 0.0d;
            for (int i2 = 0; i2 < length; i2++) {
                int i3 = i2 * 2;
                // The high byte is signed, so the shift sign-extends and the value spans -32768 to
                // 32767.
                int i4 = (bArr[i3 + 1] << 8) | (bArr[i3] & 255);
                int abs = Math.abs(i4);
                if (abs > peak) {
                    peak = abs;
                }
                double d2 = sumSquares + (i4 * i4);
                sumSquares = d2;
            }
            // An all-zero buffer has peak 0 and is left as is.
            if (peak != 0) {
                double rms = Math.sqrt(sumSquares / length) / 32768.0d;
                if (rms <= 0.0d) {
                    return;
                }
                // Example: an RMS of 0.0126 gives gain 10, which is cut to maxGain if maxGain is
                // lower.
                double d3 = 0.126d / rms;
                if (d3 > maxGain) {
                    d3 = maxGain;
                }
                if (d3 <= 1.0d) {
                    return;
                }
                while (i < length) {
                    int i5 = i * 2;
                    short s = (short) ((bArr[i5] & 255) | (bArr[i5 + 1] << 8));
                    double d4 = s / 32768.0d;
                    double d5 = d4 * d3;
                    double d6 = d5 / 0.95d;
                    // tanh(x / 0.95) * 0.95 keeps output under 0.95 of full scale, so sample 16384
                    // at gain 4 becomes about 30200 instead of 65536.
                    int clamped = MathUtil.clamp((int) (Math.tanh(d6) * 0.95d * 32768.0d), -32768, 32767);
                    bArr[i5] = (byte) (clamped & 255);
                    bArr[i5 + 1] = (byte) ((clamped >> 8) & 255);
                    i++;
                }
            }
        }
    }

    // Same as normalizeBytes for 16-bit samples, with the gain capped at 63.1.
    public static void normalizeShorts(short[] sArr) {
        int abs;
        if (sArr.length == 0) {
            return;
        }
        int peak = 0;
        double sumSquares = 0.0d;
        for (short s : sArr) {
            abs = Math.abs((int) s);
            if (abs > peak) {
                peak = abs;
            }
            double d = sumSquares + (s * s);
            sumSquares = d;
        }
        if (peak == 0) {
            return;
        }
        double rms = Math.sqrt(sumSquares / sArr.length) / 32768.0d;
        if (rms <= 0.0d) {
            return;
        }
        double d2 = 0.126d / rms;
        if (d2 > 63.1d) {
            d2 = 63.1d;
        }
        if (d2 <= 1.0d) {
            return;
        }
        for (int i2 = 0; i2 < sArr.length; i2++) {
            double d3 = sArr[i2] / 32768.0d;
            double d4 = d3 * d2;
            double d5 = d4 / 0.95d;
            int clamped = MathUtil.clamp((int) (Math.tanh(d5) * 0.95d * 32768.0d), -32768, 32767);
            sArr[i2] = (short) clamped;
        }
    }
}
