package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** The tappable settings icon after a hint; a tap runs the action. The icon keeps its own look. */
public final class SettingsClickSpan extends ClickableSpan {
    public final ey0 action;

    public SettingsClickSpan(ey0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View widget) {
        this.action.invoke();
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(false);
    }
}
