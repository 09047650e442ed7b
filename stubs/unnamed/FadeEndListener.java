// Stands in for the fade-out listener of appcompat's ActionModeCallbackWrapperV9: once the context view has faded,
// it is hidden, its popup dismissed, the mode killed and the fade cleared. target is the TaggedHolder (kind 2 here).
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class FadeEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public FadeEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        OwnerPopup owner = (OwnerPopup) ((TaggedHolder) this.target).secondary;
        owner.actionModeView.setVisibility(View.GONE);
        if (owner.actionModePopup != null) {
            owner.actionModePopup.dismiss();
        } else if (owner.actionModeView.getParent() instanceof View) {
            ((View) owner.actionModeView.getParent()).requestApplyInsets();
        }
        owner.actionModeView.killMode();
        if (owner.fadeAnimation != null)
            owner.fadeAnimation.setListener2(null);
        owner.fadeAnimation = null;
        if (owner.subDecor != null)
            owner.subDecor.requestApplyInsets();
    }
}
