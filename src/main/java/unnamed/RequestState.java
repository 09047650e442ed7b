package unnamed;

/**
 * Load state of one request of the sentence card, by key ({@link FlushHost#requestStates}); a key
 * with no entry reads as {@link IdleRequestState}.
 */
public class RequestState {
    /** The request is being worked on. */
    public static final RequestState LOADING = new RequestState("LOADING");

    public final String name;

    public RequestState(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
