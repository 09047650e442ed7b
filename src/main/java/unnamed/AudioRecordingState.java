package unnamed;

/** The audio-recording row's state on the settings hub: not recording, recording, or failed. */
public enum AudioRecordingState {
    DARK,
    RECORDING,
    FAILED
}
