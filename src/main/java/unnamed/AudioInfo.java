package unnamed;

public final class AudioInfo {
    public final boolean enabled;
    public final AudioState state;
    public final String sourceLabel;

    public AudioInfo(boolean enabled, AudioState state, String sourceLabel) {
        this.enabled = enabled;
        this.state = state;
        this.sourceLabel = sourceLabel;
    }
}
