package unnamed;

/**
 * The zoomable viewport over a frozen frame: the view size, the bounds of the fitted bitmap in
 * view pixels, the current scale (1 = unzoomed, up to maxScale) and the translation in view
 * pixels applied after scaling.
 */
public final class ReviewViewport {
    public final ScaleMode scaleMode;
    public float viewWidth;
    public float viewHeight;
    public float contentLeft;
    public float contentTop;
    public float contentRight;
    public float contentBottom;
    public float maxScale;
    public float scale;
    public float translateX;
    public float translateY;

    public ReviewViewport(ScaleMode scaleMode) {
        scaleMode.getClass();
        this.scaleMode = scaleMode;
        this.maxScale = 1.0F;
        this.scale = 1.0F;
    }

    /** Back to unzoomed: scale 1 and no translation. */
    public final void reset() {
        this.scale = 1.0F;
        this.translateX = 0.0F;
        this.translateY = 0.0F;
    }

    public final boolean isIdentity() {
        return this.scale == 1.0F && this.translateX == 0.0F && this.translateY == 0.0F;
    }
}
