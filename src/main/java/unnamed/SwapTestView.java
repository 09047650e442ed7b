/*
 * View of fixed size that draws SwapPattern according to its swap flag and counts how often onDraw
 * runs.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ContextThemeWrapper;
import android.view.View;

import java.util.Objects;

public final class SwapTestView extends View {
    public boolean swap;
    public int drawCount;
    public final Paint paint = new Paint();

    public SwapTestView(ContextThemeWrapper themeWrapper) {
        super(themeWrapper);
    }

    @Override public final void onMeasure(int widthSpec, int heightSpec) {
        // Always 48 by 48 pixels, ignoring both measure specs.
        setMeasuredDimension(48, 48);
    }

    @Override public final void onDraw(Canvas canvas) {
        Objects.requireNonNull(canvas);
        // Counted before drawing, so a draw that throws is still counted.
        drawCount = drawCount + 1;
        SwapPattern.draw(canvas, swap, paint);
    }

    public final boolean getSwap() {
        return swap;
    }

    public final void setSwap(boolean swap) {
        // Only stores the flag; the change shows on the next onDraw.
        this.swap = swap;
    }

    public final int getDrawCount() {
        return drawCount;
    }

    public final void setDrawCount(int drawCount) {
        this.drawCount = drawCount;
    }
}
