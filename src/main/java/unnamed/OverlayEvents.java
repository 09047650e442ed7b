package unnamed;

/**
 * NoneEvent under the name the capture controller reads it: the idle state of the results panel.
 */
public final class OverlayEvents {
    public static final OverlayEvent IDLE = NoneEvent.INSTANCE;
}
