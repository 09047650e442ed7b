package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ContextThemeWrapper;
import android.view.View;

/**
 * Draws the blurred shadow above the sheet's top edge from the controller's shadow bitmap. It
 * follows the sheet: its bottom sits at the sheet's drawn top.
 */
public final class ShadowView extends View {
    public final CapturePillController controller;

    public ShadowView(CapturePillController controller, ContextThemeWrapper context) {
        super(context);
        this.controller = controller;
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        CapturePillController controller = this.controller;
        Bitmap shadow = controller.shadowBitmap;
        if (shadow == null || shadow.isRecycled() || controller.sheetHidden) {
            return;
        }
        View sheet = controller.sheetView;
        float sheetTop = sheet.getTop() + sheet.getTranslationY();
        canvas.drawBitmap(shadow, 0.0F, sheetTop - getTop() - shadow.getHeight(), null);
    }
}
