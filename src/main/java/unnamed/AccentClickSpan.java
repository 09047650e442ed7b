package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A tappable label drawn in the accent color without underline; a tap runs the action. Bits of
 * mask take defaults as in the code's other masked constructors; none is used.
 */
public final class AccentClickSpan extends ClickableSpan {
    public final ey0 action;
    public final int color;

    public AccentClickSpan(ey0 action, int color, int mask) {
        this.action = action;
        this.color = color;
    }

    @Override
    public final void onClick(View widget) {
        this.action.invoke();
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.setColor(this.color);
        paint.setUnderlineText(false);
    }
}
