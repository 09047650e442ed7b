package unnamed;

/** Decoded audio: interleaved 16-bit little-endian samples with their rate and channel count. */
public final class PcmAudio {
    public final byte[] data;
    public final int sampleRate;
    public final int channelCount;

    public PcmAudio(byte[] data, int sampleRate, int channelCount) {
        this.data = data;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }
}
