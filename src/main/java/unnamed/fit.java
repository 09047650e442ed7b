package unnamed;

/**
 * ScreenProjection under the name the region overlay reads it by, taking the overlay's FitMode:
 * FILL covers the view, the other modes show all of the image.
 */
public final class fit extends ScreenProjection {
    public fit(int sourceWidth, int sourceHeight, int viewWidth, int viewHeight, FitMode mode) {
        super(sourceWidth, sourceHeight, viewWidth, viewHeight, mode == FitMode.FILL ? ScaleMode.FILL : ScaleMode.FIT);
    }
}
