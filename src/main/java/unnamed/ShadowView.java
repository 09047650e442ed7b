package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Draws the blurred shadow from the controller's shadow bitmap above the sheet: before every draw
 * it moves itself so that the shadow's rounded shape, one corner radius above the bitmap's bottom,
 * lines up with the top of the pill frame, 20 dp below the sheet's drawn top.
 */
public final class ShadowView extends View implements ViewTreeObserver.OnPreDrawListener {
    public final CapturePillController controller;

    public ShadowView(CapturePillController controller, ContextThemeWrapper context) {
        super(context);
        this.controller = controller;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onPreDraw() {
        CapturePillController controller = this.controller;
        View sheet = controller.sheetView;
        float frameTop = sheet.getTop() + sheet.getTranslationY() + controller.dp(20);
        float top = frameTop - (getHeight() - controller.cornerRadius) - getTop();
        if (getTranslationY() != top) {
            setTranslationY(top);
        }
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Bitmap shadow = this.controller.shadowBitmap;
        if (shadow == null || shadow.isRecycled() || this.controller.sheetHidden) {
            return;
        }
        canvas.drawBitmap(shadow, 0.0F, 0.0F, null);
    }
}
