// Sets ActionBarOverlayLayout's top-animator fields, which appcompat keeps package-private (its own top-animator
// listener clears them directly when the animation ends or is cancelled).
package androidx.appcompat.widget;

import android.view.ViewPropertyAnimator;

public final class ActionBarOverlayAccess {
    public static void setCurrentTopAnimator(ActionBarOverlayLayout layout, ViewPropertyAnimator animator) {
        layout.mCurrentActionBarTopAnimator = animator;
    }

    public static void setAnimatingForFling(ActionBarOverlayLayout layout, boolean animating) {
        layout.mAnimatingForFling = animating;
    }
}
