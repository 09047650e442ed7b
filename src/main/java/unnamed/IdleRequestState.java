package unnamed;

/** Nothing is loading for the key. */
public final class IdleRequestState extends RequestState {
    public static final IdleRequestState INSTANCE = new IdleRequestState();

    private IdleRequestState() {
        super("IDLE");
    }
}
