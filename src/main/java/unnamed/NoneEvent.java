package unnamed;

/**
 * Nothing to show.
 */
public final class NoneEvent implements OverlayEvent {
    public static final NoneEvent INSTANCE = new NoneEvent();

    @Override
    public final String toString() {
        return "NoneEvent";
    }
}
