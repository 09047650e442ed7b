package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * kind 0: the pill frame of a CapturePillController, rounded by its corner radius at the top only;
 * the outline reaches one radius below the frame so the bottom corners stay square.
 */
public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final Object target;

    public RoundedOutlineProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        float radius = ((CapturePillController) this.target).cornerRadius;
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + (int) radius, radius);
    }
}
