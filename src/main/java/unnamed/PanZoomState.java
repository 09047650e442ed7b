package unnamed;

/**
 * Pinch zoom over an image: scale (1 = unzoomed, up to maxScale), the offset of the scaled
 * content in view pixels, the range the offset may take and the padding it may overshoot by.
 */
public final class PanZoomState {
    public float scale = 1.0f;
    public float maxScale = 1.0f;
    public float offsetX;
    public float offsetY;
    public float minOffsetX;
    public float minOffsetY;
    public float maxOffsetX;
    public float maxOffsetY;
    public float paddingX;
    public float paddingY;

    public final boolean isAtMinimumScale() {
        return this.scale <= 1.0f;
    }

    public final float clampOffset(float offset, float minOffset, float maxOffset, float padding) {
        return MathUtil.clamp(offset, minOffset - padding, maxOffset + padding);
    }
}
