package unnamed;

/**
 * The screen edge the region editor's instructions sit at, with the vertical Gravity bits for it.
 */
public enum VerticalAnchor {
    TOP(48),
    BOTTOM(80);

    public final int gravity;

    VerticalAnchor(int gravity) {
        this.gravity = gravity;
    }
}
