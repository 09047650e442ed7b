package unnamed;

/** The floating icon a controller keeps for one display (PopupController2.handles). */
public final class HandleEntry {
    public final DragHandler handle;

    public HandleEntry(DragHandler handle) {
        this.handle = handle;
    }
}
