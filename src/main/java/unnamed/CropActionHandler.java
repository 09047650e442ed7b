package unnamed;

import android.view.View;

/**
 * The crop overlay's buttons besides confirm. Kind 0 cancels: the overlay closes and the crop
 * stays as it was. Any other kind removes the crop before closing.
 */
public final class CropActionHandler implements View.OnClickListener {
    public final ScreenshotCropOverlay overlay;
    public final int kind;

    public CropActionHandler(ScreenshotCropOverlay overlay, int kind) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ScreenshotCropOverlay overlay = this.overlay;
        if (this.kind != 0) {
            overlay.cropSession.setCropRect(null);
        }
        overlay.close();
    }
}
