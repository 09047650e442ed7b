package unnamed;

/**
 * The one sample player of the voice screen (SampleAudioPlayer.shared).
 */
public final class AudioScope {
}
