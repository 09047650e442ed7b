package unnamed;

/** Handed to the delayed flush check of a {@link FlushHost} when its timer runs out. */
public final class FlushSignal {
    public static final FlushSignal INSTANCE = new FlushSignal();

    private FlushSignal() {
    }
}
