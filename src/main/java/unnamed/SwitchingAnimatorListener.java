/*
 * A single animator listener serves many unrelated animations: kind picks the target type and what
 * start, end and cancel do to it. The first constructor takes kind and target directly. The second
 * fixes kind 10 and forwards every event to an AnimationCallbacks object, ignoring its view
 * argument. Events a kind does not handle fall through to the AnimatorListenerAdapter method,
 * which does nothing. target is cast to the type its kind expects, so a mismatched pairing fails
 * with ClassCastException only when the event fires.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewOverlay;

import androidx.appcompat.widget.ActionBarOverlayAccess;
import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.focus.FocusRingDrawable;
import com.lorvirix.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class SwitchingAnimatorListener extends AnimatorListenerAdapter {
    /**
     * The object this listener acts on. Its runtime type must match what kind expects.
     */
    public final Object target;
    /**
     * Selects the behavior in each callback. Values 0 to 10 are handled somewhere; others only
     * reach the default branches.
     */
    public final int kind;

    public SwitchingAnimatorListener(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    public SwitchingAnimatorListener(AnimationCallbacks animationCallbacks, View view) {
        this.kind = 10;
        this.target = animationCallbacks;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                // Cancel and end both clear the overlay layout's current top animator and its
                // animating-for-fling flag, so either way of finishing leaves it ready for a new
                // animation.
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                ActionBarOverlayAccess.setCurrentTopAnimator(actionBarOverlayLayout, null);
                ActionBarOverlayAccess.setAnimatingForFling(actionBarOverlayLayout, false);
                return;
            case 6:
                super.onAnimationCancel(animator);
                FocusRingDrawable focusRingDrawable = (FocusRingDrawable) this.target;
                // On cancel, k is set to 1.0 and the drawable redraws. This kind does nothing
                // special on end.
                focusRingDrawable.k = 1.0f;
                focusRingDrawable.invalidateSelf();
                return;
            case 10:
                ((AnimationCallbacks) this.target).onCancel();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                ActionBarOverlayAccess.setCurrentTopAnimator(actionBarOverlayLayout, null);
                ActionBarOverlayAccess.setAnimatingForFling(actionBarOverlayLayout, false);
                return;
            case 1:
                TintedView tintedView = (TintedView) this.target;
                // Iterates over a copy of entries, so the list can change during iteration without
                // breaking the loop.
                Iterator it = new ArrayList(tintedView.entries).iterator();
                while (it.hasNext()) {
                    TintEntry tintEntry = (TintEntry) it.next();
                    MaterialCheckBox materialCheckBox = tintEntry.checkBox;
                    ColorStateList colorStateList = materialCheckBox.getButtonIconTintList();
                    if (colorStateList != null) {
                        // Every entry with a non-null list overwrites the tint, so the last such
                        // entry wins. End applies the whole state list; start applies one color
                        // resolved for the drawable state.
                        tintedView.setTintList(colorStateList);
                    }
                }
                return;
            case 2:
                // getClass() throws NullPointerException when animator is null, before target is
                // touched.
                animator.getClass();
                ((Callback) this.target).call();
                return;
            case 3:
                super.onAnimationEnd(animator);
                OverlayHolder overlayHolder = (OverlayHolder) this.target;
                // Badge drawables are removed from the overlay of the view found for the holder.
                // Nothing is removed when no view or overlay is found.
                View view2 = ViewUtils.findView(overlayHolder);
                ViewOverlay overlay;
                if (view2 != null) {
                    overlay = view2.getOverlay();
                } else {
                    overlay = null;
                }
                if (overlay != null) {
                    Iterator it2 = overlayHolder.overlayItems.iterator();
                    while (it2.hasNext()) {
                        overlay.remove((TextBadgeDrawable) it2.next());
                    }
                    return;
                }
                return;
            case 4:
                animator.getClass();
                CapturePillController capturePillController = (CapturePillController) this.target;
                // The listener is cleared first so the sheet's later animations do not run this
                // end handling again. Then the dismiss signal is posted.
                capturePillController.sheetView.animate().setListener(null);
                capturePillController.dismissSignal.post(UnitValue.INSTANCE);
                return;
            case 5:
                animator.getClass();
                DragHandler dragHandler = (DragHandler) this.target;
                // Redraws before finishing the drag.
                dragHandler.invalidate();
                dragHandler.finishDrag();
                return;
            case 7:
                animator.getClass();
                MainActivity mainActivity = (MainActivity) this.target;
                View view3 = mainActivity.dismissHook;
                if (view3 != null) {
                    // 8 is View.GONE, so the view is hidden and takes no layout space.
                    view3.setVisibility(8);
                    return;
                } else {
                    // Reached when dismissHook was never set; the exception names it as
                    // "menuOverlay".
                    Intrinsics.throwUninitializedPropertyAccessException("menuOverlay");
                    throw null;
                }
            case 8:
                animator.getClass();
                ShimmerDrawer shimmerDrawer = (ShimmerDrawer) this.target;
                // A progress of -1 is set and the view redraws.
                shimmerDrawer.progress = -1.0f;
                shimmerDrawer.view.invalidate();
                return;
            case 9:
                animator.getClass();
                // The finish callback is optional; with none set, ending does nothing.
                Callback onFinished = ((SwipeHintView) this.target).getOnFinished();
                if (onFinished != null) {
                    onFinished.call();
                    return;
                }
                return;
            case 10:
                ((AnimationCallbacks) this.target).onEnd();
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                TintedView tintedView = (TintedView) this.target;
                Iterator it = new ArrayList(tintedView.entries).iterator();
                while (it.hasNext()) {
                    TintEntry tintEntry = (TintEntry) it.next();
                    MaterialCheckBox materialCheckBox = tintEntry.checkBox;
                    ColorStateList colorStateList = materialCheckBox.getButtonIconTintList();
                    if (colorStateList != null) {
                        // The color is resolved for the box's drawable state, falling back to the list's
                        // default color.
                        tintedView.setTint(colorStateList.getColorForState(materialCheckBox.getDrawableState(), colorStateList.getDefaultColor()));
                    }
                }
                return;
            case 10:
                ((AnimationCallbacks) this.target).onStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
