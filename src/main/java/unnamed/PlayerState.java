package unnamed;

/** Playback state of a sentence clip player. */
public enum PlayerState {
    IDLE,
    PLAYING;
}
