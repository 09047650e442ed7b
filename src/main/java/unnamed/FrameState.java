package unnamed;

/**
 * The swipe hint icon at one moment: its horizontal offset in dp and its scale.
 */
public final class FrameState {
    public final float translateXDp;
    public final float scaleX;
    public final float scaleY;

    public FrameState(float translateXDp, float scaleX, float scaleY) {
        this.translateXDp = translateXDp;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
