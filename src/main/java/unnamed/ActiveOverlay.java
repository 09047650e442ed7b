package unnamed;

/** PopupController2 under the name the display-change callbacks use. */
public interface ActiveOverlay {
    /** Lays out the overlay's displays again; mask as in PopupController2.refresh. */
    static void reset(ActiveOverlay overlay, int mask) {
        PopupController2.refresh((PopupController2) overlay, mask);
    }
}
