/*
 * Holds two animator update behaviours, and the kind given at construction picks one. Kind 0
 * copies an animated float elevation onto an AppBarLayout's shape background and its status-bar
 * foreground. Any other kind reads an animated integer offset into a MagnifierController and lays
 * out a WordLookupView from it. The two untyped fields are cast to the types the chosen branch
 * needs, so the creator must pair the kind with matching objects.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.shape.MaterialShapeDrawable;
import java.util.Collections;

import java.util.Iterator;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 selects the app-bar elevation branch and any other value selects the magnifier offset
     * branch.
     */
    public final int kind;
    /**
     * For kind 0 this is the AppBarLayout, and for other kinds it is the MagnifierController.
     */
    public final Object first;

    /**
     * For kind 0 this is the MaterialShapeDrawable background, and for other kinds it is the
     * WordLookupView.
     */
    public final Object second;

    public AnimatorUpdateHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onAnimationUpdate(
            ValueAnimator animation) {
        switch(this.kind) {
            case 0 -> {
                AppBarLayout self = (AppBarLayout) this.first;
                MaterialShapeDrawable background = (MaterialShapeDrawable) this.second;
                int n = com.google.android.material.R.style.Widget_Design_AppBarLayout;
                // The animator must produce Float values here, or the unboxing cast throws
                // ClassCastException.
                float value = (Float) (animation.getAnimatedValue());
                background.setElevation(value);
                // The status-bar foreground follows the same elevation only when it is itself a
                // MaterialShapeDrawable, and any other drawable is left alone.
                Drawable paramDrawable = self.getStatusBarForeground();
                if (paramDrawable instanceof MaterialShapeDrawable foreground) {
                    foreground.setElevation(value);
                }
                // AppBarLayout keeps its lift-on-scroll listeners private; the app registers none.
                Iterator listeners = Collections.emptyIterator();
                Iterator fallbackListeners;
                if (listeners.hasNext()) {
                    Object o = listeners.next();
                    o.getClass();
                    ErrorThrowers.throwClassCast();
                    return;
                }
                fallbackListeners = Collections.emptyIterator();
                if (fallbackListeners.hasNext()) {
                    Object o = fallbackListeners.next();
                    o.getClass();
                    ErrorThrowers.throwClassCast();
                }
            }
            default -> {
                MagnifierController state =
                        (MagnifierController) this.first;
                WordLookupView holder =
                        (WordLookupView) this.second;
                animation.getClass();
                // A null animated value throws NullPointerException at the next getClass call, and
                // a non-Integer value throws ClassCastException at the cast.
                Object animatedValue = animation.getAnimatedValue();
                animatedValue.getClass();
                int anim = (Integer) animatedValue;
                state.currentOffset = anim;
                boolean keepAnchor = state.placedBelow;
                int cfg = state.anchorOffset;
                // The anchor moves up with the offset unless the view is placed below. For
                // example, anchorOffset 500 and anim 120 give cfg 380, but cfg stays 500 when
                // placedBelow is true.
                if (!keepAnchor) {
                    cfg -= anim;
                }
                View sv = holder.scrollView;
                Pair2 snap = holder.pendingSnap;
                // With no pending snap, the holder's own setter applies both values. Otherwise the
                // steps below set the fields and position the child views directly, measured
                // against the snap pair.
                if (snap == null) {
                    holder.setExpandedOffset(anim, cfg);
                    return;
                }
                int intValue = ((Number) snap.first).intValue();
                int intValue2 = ((Number) snap.second).intValue();
                holder.expandedOffset = anim;
                holder.anchorOverride = cfg;
                // The snap's second value is the baseline for the scroll view's shift. For
                // example, cfg 380 with snap.second 300 moves the view down by 80.
                sv.setTranslationY(cfg - intValue2);
                // The visible height is the offset minus two gaps, clamped so it never goes
                // negative. For example, anim 120 with gap 8 clips to 104 px, and anim 10 with gap
                // 8 clips to 0.
                sv.setClipBounds(
                        new Rect(0, 0, sv.getWidth(),
                                Math.max(0, anim - 2 * holder.gap)));
                sv.invalidateOutline();
                float animatedValue2;
                // A bottom-anchored header tracks the offset against snap.first, and any other
                // header tracks the anchor against snap.second.
                if (holder.isBottomAnchored) {
                    animatedValue2 =
                            anim - intValue;
                } else {
                    animatedValue2 = cfg - intValue2;
                }
                holder.headerRow.setTranslationY(animatedValue2);
                holder.updateClipPath();
                holder.invalidate();
            }
        }
    }
}
