package unnamed;

import android.os.Build;

/**
 * The ModeSource of a capture on one display: a picked word's page is shown in a panel window of
 * the overlay on that display, when the overlay service runs.
 */
public final class IndexedModeSource implements ModeSource {
    public final int displayId;

    public IndexedModeSource(int displayId) {
        this.displayId = displayId;
    }

    @Override
    public final boolean presentInline(String screenshotPath, Transformer buildPage) {
        PopupController2 controller = (!CaptureFlags.forceLegacy && Build.VERSION.SDK_INT >= 30
                ? ModernPlatform.INSTANCE : LegacyPlatform.INSTANCE).getPopupController();
        return controller != null && controller.tryShow(this.displayId, screenshotPath, buildPage);
    }

    @Override
    public final void hide() {
        PopupController2 controller = (!CaptureFlags.forceLegacy && Build.VERSION.SDK_INT >= 30
                ? ModernPlatform.INSTANCE : LegacyPlatform.INSTANCE).getPopupController();
        if (controller != null) {
            controller.hideOverlay();
        }
    }
}
