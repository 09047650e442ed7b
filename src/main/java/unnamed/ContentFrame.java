package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

/**
 * The pill frame of the sheet. Under its translucent background it draws the blurred screenshot
 * that layoutForScreen made, stretched over the whole screen and placed where the frame sits, so
 * the sheet looks like frosted glass over the captured screen.
 */
public final class ContentFrame extends FrameLayout {
    public final CapturePillController controller;
    public final int[] location = new int[2];
    public final Rect source = new Rect();
    public final Rect target = new Rect();
    public final Paint paint = new Paint(2);

    public ContentFrame(CapturePillController controller, ContextThemeWrapper context) {
        super(context);
        this.controller = controller;
        setWillNotDraw(false);
    }

    @Override
    public final void draw(Canvas canvas) {
        CapturePillController controller = this.controller;
        Bitmap blurred = controller.blurredBitmap;
        if (blurred != null && !blurred.isRecycled() && controller.screenWidth > 0 && controller.screenHeight > 0) {
            getLocationOnScreen(this.location);
            this.source.set(0, 0, blurred.getWidth(), blurred.getHeight());
            Rect screen = this.target;
            screen.set(0, 0, controller.screenWidth, controller.screenHeight);
            screen.offset(-this.location[0], -this.location[1]);
            canvas.drawBitmap(blurred, this.source, screen, this.paint);
        }
        super.draw(canvas);
    }
}
