/*
 * Custom view that draws a pattern through SwapPattern, then a band 48 px tall starting at x = 48,
 * with a localized label centred vertically in that band. Measuring sizes the view to the label
 * plus padding on both sides. drawCount counts onDraw calls and swap selects the pattern variant;
 * both have public accessors.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import com.lorvirix.R;

public final class ProbeView extends View {
    public final String label;
    public final TextPaint textPaint;
    public final float labelPadding;
    public final Paint backgroundPaint;
    public boolean swap;
    public int drawCount;
    public final Paint borderPaint = new Paint();

    public ProbeView(Context context) {
        super(context);
        String initializing = context.getString(R.string.probe_initializing);
        initializing.getClass();
        this.label = initializing;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and color -1 is opaque white.
        TextPaint paint = new TextPaint(1);
        paint.setColor(-1);
        // Unit 2 is COMPLEX_UNIT_SP, so the text is 13 sp and follows the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(2, 13.0F, context.getResources().getDisplayMetrics()));
        this.textPaint = paint;
        // Unit 1 is COMPLEX_UNIT_DIP: 12 dp of padding, converted to pixels once here.
        this.labelPadding = TypedValue.applyDimension(1, 12.0F, context.getResources().getDisplayMetrics());
        Paint background = new Paint();
        background.setColor(-434102240);
        this.backgroundPaint = background;
    }

    public final int getDrawCount() {
        return this.drawCount;
    }

    public final boolean getSwap() {
        return this.swap;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.getClass();
        // Counted before drawing, so the count includes a draw that throws partway.
        ++this.drawCount;
        SwapPattern.draw(canvas, this.swap, this.borderPaint);
        canvas.drawRect(48.0F, 0.0F, this.getWidth(), 48.0F, this.backgroundPaint);
        TextPaint paint = this.textPaint;
        float descent = paint.descent();
        float ascent = paint.ascent();
        // The baseline 24 - (descent + ascent) / 2 centres the text on y = 24. Example: ascent -12
        // and descent 3 give a baseline of 28.5.
        canvas.drawText(this.label, this.labelPadding + 48.0F, 24.0F - (descent + ascent) / 2.0F, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        TextPaint paint = this.textPaint;
        String text = this.label;
        float textWidth = paint.measureText(text);
        // Both measure specs are ignored. Example: padding 36 px and text 100 px give a width of
        // 48 + 172 = 220 and a fixed height of 48.
        int width = (int)(this.labelPadding * 2.0F + textWidth);
        this.setMeasuredDimension(48 + width, 48);
    }

    public final void setDrawCount(int i) {
        this.drawCount = i;
    }

    public final void setSwap(boolean z) {
        this.swap = z;
    }
}
