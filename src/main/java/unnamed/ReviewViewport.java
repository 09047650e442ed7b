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

    /** Unzoomed: a touch goes on to the selection under it rather than panning. */
    public final boolean isLocked() {
        return this.scale <= 1.0F;
    }

    public final boolean isAtMinimumScale() {
        return this.scale <= 1.0F;
    }

    /**
     * Keeps a translation on one axis such that the scaled content covers the view (viewSize, with
     * the unzoomed content from contentStart to contentEnd); content narrower than the view is
     * centred.
     */
    public final float clamp(float value, float viewSize, float contentStart, float contentEnd) {
        float min = viewSize - this.scale * contentEnd;
        float max = -this.scale * contentStart;
        if (min > max) {
            return (min + max) / 2.0F;
        }
        return MathUtil.clamp(value, min, max);
    }

    public final boolean isIdentity() {
        return this.scale == 1.0F && this.translateX == 0.0F && this.translateY == 0.0F;
    }
}
