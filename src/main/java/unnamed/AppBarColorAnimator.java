/*
 * Drives an app bar color change frame by frame. Each update blends from the layout's stored color
 * v toward the target's default color by the animator's current value. It then pushes the result
 * into the shared au1 background and tints the layout's drawable w when the keys match. The
 * layout's listener lists q and r are checked on every frame, after the color has been applied.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public final class AppBarColorAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBarLayout;
    public final ColorStateList targetColors;
    public final au1 background;
    public final Integer tintKey;

    public AppBarColorAnimator(AppBarLayout appBarLayout, ColorStateList targetColors, au1 background, Integer tintKey) {
        super();
        this.appBarLayout = appBarLayout;
        this.targetColors = targetColors;
        this.background = background;
        this.tintKey = tintKey;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AppBarLayout layout = this.appBarLayout;
        AbstractCollection listeners = layout.r;
        ArrayList liftListeners = layout.q;
        // The animated value is cast to Float, so the animator must emit Float values or this cast
        // throws ClassCastException.
        int color = et5.c((Float) valueAnimator.getAnimatedValue(), layout.v, targetColors.getDefaultColor());
        ColorStateList colors = ColorStateList.valueOf(color);
        au1 background = this.background;
        background.p(colors);
        if (layout.w != null) {
            Integer currentKey = layout.x;
            // The tint is applied only when the layout's current key equals the key this animator
            // was created with. A null key on the layout skips the tint.
            if (currentKey != null && currentKey.equals(tintKey)) {
                layout.w.setTint(color);
            }
        }
        if (!liftListeners.isEmpty()) {
            int size = liftListeners.size();
            int i = 0;
            while (i < size) {
                Object listener = liftListeners.get(i);
                i++;
                if (listener == null) {
                    if (background.b.c != null) {
                        throw null;
                    }
                    continue;
                }
                xc0.a();
                return;
            }
        }
        if (!listeners.isEmpty()) {
            Iterator iterator = listeners.iterator();
            if (iterator.hasNext()) {
                iterator.next().getClass();
                xc0.a();
            }
        }
    }

}
