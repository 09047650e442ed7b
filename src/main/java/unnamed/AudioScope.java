package unnamed;

/**
 * The one sample player of the voice screen (SampleAudioPlayer.shared).
 */
public final class AudioScope {
    /** Stops and releases the clip that plays, if any. */
    public final void release() {
        SampleAudioPlayer.stop();
    }
}
