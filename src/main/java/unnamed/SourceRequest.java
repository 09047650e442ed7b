package unnamed;

/** Asks the source picker for the audio source of one sentence. */
public final class SourceRequest {
    public final String id;

    public SourceRequest(String id) {
        this.id = id;
    }
}
