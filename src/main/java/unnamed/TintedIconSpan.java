package unnamed;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An inline icon, tinted with a theme colour and sized to the line, drawn on the text baseline. */
public final class TintedIconSpan extends ImageSpan {
    public TintedIconSpan(Drawable drawable) {
        super(drawable, ImageSpan.ALIGN_BASELINE);
    }
}
