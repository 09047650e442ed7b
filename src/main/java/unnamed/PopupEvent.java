package unnamed;

/** Display events that PopupController2.dispatchEvent hands to the popup. */
public enum PopupEvent {
    DISPLAY_GONE,
    DISPLAY_TURN
}
