/*
 * Gesture listener whose tap behaviour is picked by an integer kind fixed at construction, with
 * target holding the object that behaviour acts on. On single tap, kind 0 stores a character
 * offset in a text view, kind 1 fires a lookup view's tap callback, and kind 2 hit-tests a handler
 * and forwards the hit. Kind 3 consumes double taps. Every other combination falls back to the
 * platform defaults.
 */
package unnamed;

import android.text.Layout;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lorvirix.ui.ClickableTextView;

public final class ClickableTapListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Chooses the branch in onDoubleTap and onSingleTapUp. target must match the type that branch
     * casts to, or a ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;
    public ClickableTapListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        switch (kind) {
            case 3:
                return consumeDoubleTap(motionEvent);
            default:
                return defaultDoubleTap(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                return selectTappedOffset(motionEvent);
            case 1:
                return notifyLookupView(motionEvent);
            case 2:
                return dispatchHit(motionEvent);
            default:
                return defaultSingleTapUp(motionEvent);
        }
    }

    private boolean defaultDoubleTap(MotionEvent motionEvent) {
        return super.onDoubleTap(motionEvent);
    }

    private boolean consumeDoubleTap(MotionEvent motionEvent) {
        motionEvent.getClass();
        motionEvent.getX();
        motionEvent.getY();
        // Returning true marks the double tap as handled.
        return true;
    }

    private boolean defaultSingleTapUp(MotionEvent motionEvent) {
        return super.onSingleTapUp(motionEvent);
    }

    private boolean dispatchHit(MotionEvent motionEvent) {
        motionEvent.getClass();
        HitTestHandler handler = (HitTestHandler) target;
        // hitTest receives the view-local x and y. A null result means nothing was hit, and the
        // tap is left unconsumed.
        HitResult hit = (HitResult) handler.hitTest.invoke(
                Float.valueOf(motionEvent.getX()), Float.valueOf(motionEvent.getY()));
        if (hit == null) return false;
        // The listener gets raw screen coordinates and the gesture's down time, not the local
        // coordinates used for the hit test.
        handler.listener.onHit(hit, motionEvent.getRawX(), motionEvent.getRawY(), motionEvent.getDownTime());
        return true;
    }

    private boolean notifyLookupView(MotionEvent motionEvent) {
        motionEvent.getClass();
        ((WordLookupView)target).fireTapCallback();
        // Returns false after the callback, so the tap is not reported as consumed.
        return false;
    }

    private boolean selectTappedOffset(MotionEvent motionEvent) {
            motionEvent.getClass();
            ClickableTextView view = (ClickableTextView) target;
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            int defaultOffset = ClickableTextView.defaultTapOffset;
            int charOffset = 0;
            CharSequence text = view.getText();
            if (text != null) {
                String str = text.toString();
                if (str != null) {
                    Layout layout = view.getLayout();
                    if (layout != null) {
                        // Touch coordinates are moved into layout space by subtracting total
                        // padding and adding scroll. For example, x=50 with left padding 10 and
                        // scrollX 0 is looked up at x=40.
                        int x2 = (int) (x - view.getTotalPaddingLeft() + view.getScrollX());
                        int lineForVertical = layout.getLineForVertical((int) ((y - view.getTotalPaddingTop()) + view.getScrollY()));
                        // The offset is clamped to 0..length-1, with the upper bound floored at 0
                        // for empty text. With 5 characters, an offset of 5 past the line end
                        // becomes 4.
                        charOffset = MathUtil.clampInt(
                                layout.getOffsetForHorizontal(lineForVertical, x2), 0,
                                str.length() - 1 < 0 ? 0 : str.length() - 1);
                    }
                }
            }
            // With no text or no layout, offset 0 is stored.
            view.tapOffset = charOffset;
            return true;
    }
}
