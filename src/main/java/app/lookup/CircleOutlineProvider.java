/*
 * Gives a view an oval outline filling its bounds, which is a circle on a square view. The dialog
 * logo frame clips to it.
 */
package app.lookup;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

public final class CircleOutlineProvider extends ViewOutlineProvider {
    @Override
    public final void getOutline(View view, Outline outline) {
        cf.j("view", view);
        cf.j("outline", outline);
        outline.setOval(0, 0, view.getWidth(), view.getHeight());
    }
}
