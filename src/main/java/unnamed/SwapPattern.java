package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The 48 x 48 px test square of the startup chip: black, or white once swapped, so a captured frame
 * shows which state the chip was drawn in.
 */
public final class SwapPattern {

    public static void draw(Canvas canvas, boolean swap, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(swap ? 0xFFFFFFFF : 0xFF000000);
        canvas.drawRect(0.0f, 0.0f, 48.0f, 48.0f, paint);
    }

    /** The state the chip's square is drawn in for a sample request: true when swapped. */
    public static Object sample(SwapTestView view, SampleRequest request) {
        return Boolean.valueOf(view.getSwap());
    }
}
