package unnamed;

/**
 * Touch interceptor that SheetLayout consults before the sheet; handle returns a Boolean that
 * tells whether the gesture is taken.
 */
public interface EventHandler {
    Object handle(Object event);
}
