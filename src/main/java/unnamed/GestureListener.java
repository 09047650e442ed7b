package unnamed;

/**
 * Asked by a GestureTracker on each joystick move and scroll frame: true while stick scrolling is
 * to be held back.
 */
public interface GestureListener {
    Object get();
}
