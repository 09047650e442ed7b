package unnamed;

/** The run's source language or area cannot be handled; the caller shows its own message. */
public final class UnsupportedState extends TranslationState {
    public static final UnsupportedState INSTANCE = new UnsupportedState();

    private UnsupportedState() {
    }

    @Override
    public final String toString() {
        return "Unsupported";
    }
}
