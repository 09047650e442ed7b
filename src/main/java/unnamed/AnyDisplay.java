package unnamed;

/** A word popup that may show on any display. */
public final class AnyDisplay extends DisplayScope {
    public static final AnyDisplay INSTANCE = new AnyDisplay();

    private AnyDisplay() {
    }
}
