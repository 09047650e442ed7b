/*
 * Protobuf-lite message holding voice audio data with its encoding, status, timestamp, format
 * parameters, duration, voice name and language code. A single default instance is built and
 * registered when the class loads. The dispatch method also records in memoizedIsInitialized
 * whether it was called with an argument.
 */
package unnamed;

public final class VoiceMessage extends hn4 {
    public static final VoiceMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final VoiceMessage DEFAULT_INSTANCE;

    /**
     * Starts at 2, meaning not yet computed; the dispatch default branch overwrites it with 0 or
     * 1.
     */
    private byte memoizedIsInitialized;
    private int bitField0;

    private g84 encoding;
    private i84 status;
    private long timestampMs;
    private int sampleRate;
    private int channelCount;
    private int bitsPerSample;
    private int durationMs;
    private String voiceName;
    private qn4 audioData;
    private String languageCode;
    private qn4 audioDataCopy;

    public VoiceMessage() {
        this.memoizedIsInitialized = 2;
        this.voiceName = "";
        this.audioData = go4.d;
        this.languageCode = "";
        // Both audio fields start out as the same go4.d reference.
        this.audioDataCopy = this.audioData;
    }

    public final qn4 getAudioData() {
        return this.audioData;
    }

    // Protobuf-lite dispatch: memoized flag, message info, new instance, builder or default instance.
    @Override
    public final Object i(int method, kn4 arg) {
        // Codes are shifted down by one. 1 returns the memoized flag, 3 the message info, 4 a new
        // message, 5 an x74 builder and 6 the default instance. Code 2 and any other value fall to
        // the default branch.
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                // The field-info array lists m84 as the only class entry among its thirteen
                // objects.
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", m84.class, "", "", "", ""};
                return new ho4(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new VoiceMessage();
            case 4:
                return new x74(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // A null argument records the message as uninitialized (0), and any non-null
                // argument as initialized (1).
                this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
        }
    }

    static {
        VoiceMessage instance = new VoiceMessage();
        DEFAULT_INSTANCE = instance;
        kn4.d(VoiceMessage.class, instance);
    }
}
