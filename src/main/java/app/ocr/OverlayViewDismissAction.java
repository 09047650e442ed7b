package app.ocr;

import android.view.View;

import com.lorvirix.LorviRixAccessibilityService;

import unnamed.OverlayHost3;

/**
 * Runs when a faded overlay view of the accessibility service has finished fading: code 1 removes
 * the OCR overlay view, any other code the OCR highlight view.
 */
public final class OverlayViewDismissAction implements Runnable {
    public final LorviRixAccessibilityService service;
    public final int code;

    public OverlayViewDismissAction(LorviRixAccessibilityService service, int code) {
        this.service = service;
        this.code = code;
    }

    @Override
    public final void run() {
        LorviRixAccessibilityService service = this.service;
        View view;
        if (this.code == 1) {
            view = service.ocrOverlayView;
            service.ocrOverlayView = null;
        } else {
            view = service.ocrHighlightView;
            service.ocrHighlightView = null;
        }
        OverlayHost3 host = service.fadeController;
        if (view != null && host != null) {
            host.removeOverlayWindow(view);
        }
    }
}
