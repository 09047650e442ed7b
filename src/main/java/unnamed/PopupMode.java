package unnamed;

/** How the result popup shows on the other screen of a dual-screen device; NONE shows none there. */
public enum PopupMode {
    NONE
}
