package unnamed;

public enum AudioLoadState {
    IDLE,
    LOADING;
}
