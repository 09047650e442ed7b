/*
 * A NestedScrollView whose top fading edge always has zero strength, so no fade is drawn at its
 * top.
 */
package unnamed;

import android.content.Context;

import androidx.core.widget.NestedScrollView;

public final class NoFadeScrollView extends NestedScrollView {

    @Override
    public float getTopFadingEdgeStrength() {
        return 0.0f;
    }

    public NoFadeScrollView(Context context) {
        super(context);
    }
}
