package unnamed;

/**
 * The name ScreenshotCropOverlay uses for a ScreenProjection.
 */
public final class ScaleMapper extends ScreenProjection {
    public ScaleMapper(int sourceWidth, int sourceHeight, int viewWidth, int viewHeight, ScaleMode mode) {
        super(sourceWidth, sourceHeight, viewWidth, viewHeight, mode);
    }
}
