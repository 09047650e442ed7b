package unnamed;

/** No explanation is open for the row. */
public final class ExplainIdle extends ExplainState {
    public static final ExplainIdle INSTANCE = new ExplainIdle();

    private ExplainIdle() {
        super(null);
    }
}
