package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Resets the text style to Typeface.NORMAL (0) on the current family. It applies this both when
 * measuring and when drawing, so the measured width matches the drawn text.
 */
public final class ResetTypefaceSpan extends MetricAffectingSpan {
    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), 0));
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), 0));
    }
}
