package unnamed;

/** The idle state of the ask-AI section: no question asked yet. */
public final class NoOpAction extends AskingBase {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final String toString() {
        return "Idle";
    }
}
