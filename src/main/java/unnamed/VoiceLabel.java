package unnamed;

/**
 * The two lines of a device voice row: title and subtitle.
 */
public final class VoiceLabel {
    public final String title;
    public final String subtitle;

    public VoiceLabel(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
