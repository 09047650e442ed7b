package unnamed;

/** Reads uploads back from LorviRix Cloud, built once over the cloud state and the stored sign-in. */
public final class CloudUploadReader {
    /** The cloud state (AppConfig.getState()). */
    public final Object state;
    public final CloudSession session;

    public CloudUploadReader(Object state, CloudSession session) {
        this.state = state;
        this.session = session;
    }
}
