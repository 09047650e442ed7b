package unnamed;

public enum AudioState {
    IDLE,
    LOADING,
    PLAYING;
}
