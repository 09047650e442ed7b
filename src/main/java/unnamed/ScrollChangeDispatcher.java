/*
 * One scroll-changed listener serves three targets chosen by kind: 0 invalidates a Slider, 1 calls
 * onScrolled on a DefinitionsRenderer, and any other value invalidates a ScrollAwareFocusLayout's
 * container.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.material.slider.Slider;

public final class ScrollChangeDispatcher implements ViewTreeObserver.OnScrollChangedListener {

    public final int kind;
    public final Object target;

    public ScrollChangeDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onScrollChanged() {
        // target is cast at each call, so a kind that does not match the target's type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((Slider) this.target).invalidate();
                return;
            case 1:
                ((DefinitionsRenderer) this.target).onScrolled();
                return;
            default:
                ((ScrollAwareFocusLayout) this.target).container.invalidate();
                return;
        }
    }
}
