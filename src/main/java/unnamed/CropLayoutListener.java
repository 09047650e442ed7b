package unnamed;

import android.view.View;
import android.widget.ImageView;

/** Places the crop selection again whenever the crop overlay is laid out (it waits for a size). */
public final class CropLayoutListener implements View.OnLayoutChangeListener {
    public final ScreenshotCropSession cropSession;
    public final CropOverlayView cropOverlayView;
    public final ImageView imageView;

    public CropLayoutListener(ScreenshotCropSession cropSession, CropOverlayView cropOverlayView, ImageView imageView) {
        this.cropSession = cropSession;
        this.cropOverlayView = cropOverlayView;
        this.imageView = imageView;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ScreenshotViews.updateCropOverlay(this.cropSession, this.cropOverlayView, this.imageView);
    }
}
