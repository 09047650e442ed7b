/*
 * Content frame of a popup that offers key events to its OwnerPopup first. It turns a touch that
 * starts outside the frame into a selection of the owner's first item, passing true.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class PopupContentFrame extends ContentFrameLayout {
    public final OwnerPopup owner;

    public PopupContentFrame(OwnerPopup ownerPopup, ThemedContext context) {
        super(context);
        this.owner = ownerPopup;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The frame's own key handling runs only if the owner does not consume the event.
        return this.owner.dispatchKey(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // Allows 5 px of slop: with a width of 100, x of 105 stays inside but 106 counts as
            // outside, and the event is consumed.
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                OwnerPopup ownerPopup = this.owner;
                ownerPopup.select(ownerPopup.itemAt(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int i) {
        setBackgroundDrawable(ThemedResources.getDrawable(getContext(), i));
    }
}
