package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Gamepad and keyboard navigation of the result sheet (read as overlayController and
 * flingController too). SheetLayout routes keys and joystick motion here: the D-pad moves a focus
 * highlight between words and clickable views, activation clicks the focused item, and the sticks
 * resize the sheet and scroll the results through frameCallback.
 */
public final class GamepadNavigator {
    public final FocusHost host;
    /** The key codes whose DOWN this navigator consumed, so their UP is consumed too. */
    public final Set pressedKeys = new LinkedHashSet();
    /** The view that got an activation DOWN and is owed the matching UP. */
    public View pressedView;
    public FocusItem focusedItem;
    public final Rect focusRect = new Rect();
    public final Rect viewportRect = new Rect();
    public final FrameCallbackDispatcher frameCallback;
    /** Scroll speed factor of the stick loop: the display density. */
    public final float speed;
    public float stickDeadZone = 0.2f;
    public float triggerDeadZone = 0.2f;
    public boolean stickActive;
    public float stickValue;
    public boolean triggerActive;
    public float triggerValue;
    public boolean frameCallbackPosted;
    public long lastFrameTimeNanos;

    public GamepadNavigator(Context context, FocusHost host) {
        this.host = host;
        this.speed = context.getResources().getDisplayMetrics().density;
        this.frameCallback = new FrameCallbackDispatcher(0, this);
    }

    /**
     * Words of the original text first, then the sheet's clickable views, each with its screen
     * bounds; hidden ones are left out.
     */
    public final ArrayList focusCandidates() {
        FocusHost host = this.host;
        ArrayList result = new ArrayList();
        int count = host.wordCount();
        for (int i = 0; i < count; i++) {
            Rect rect = new Rect();
            if (host.getWordRect(i, rect)) {
                result.add(new Pair2(new WordIndex(i), rect));
            }
        }
        TranslationPanel cards = host.owner.resultCards;
        View text = cards != null ? cards.originalText : null;
        List views = host.clickables();
        for (Object o : views) {
            FocusableItem item = (FocusableItem) o;
            // With words to step through, the text view itself is not a stop of its own.
            if (count > 0 && item.view == text) {
                continue;
            }
            Rect rect = new Rect();
            if (host.getViewRect(item.view, rect)) {
                result.add(new Pair2(item, rect));
            }
        }
        return result;
    }

    /**
     * Focuses the topmost candidate, the leftmost of a tie. Candidates in the result scroll count
     * only while they overlap its visible part, unless none does.
     */
    public final void resetFocus() {
        ArrayList candidates = focusCandidates();
        Rect viewport = this.viewportRect;
        if (this.host.getScreenBounds(viewport)) {
            ArrayList visible = new ArrayList();
            for (Object o : candidates) {
                Pair2 pair = (Pair2) o;
                if (!isInGroup((FocusItem) pair.first) || Rect.intersects((Rect) pair.second, viewport)) {
                    visible.add(pair);
                }
            }
            if (!visible.isEmpty()) {
                candidates = visible;
            }
        }
        Pair2 best = null;
        for (Object o : candidates) {
            Pair2 pair = (Pair2) o;
            if (best != null) {
                Rect bestRect = (Rect) best.second;
                Rect rect = (Rect) pair.second;
                if (rect.top > bestRect.top || (rect.top == bestRect.top && rect.left >= bestRect.left)) {
                    continue;
                }
            }
            best = pair;
        }
        if (best != null) {
            moveFocus((FocusItem) best.first, (Rect) best.second);
        }
    }

    /** Focuses item at rect, scrolling the result scroll so that rect is in sight. */
    public final void moveFocus(FocusItem item, Rect rect) {
        this.focusedItem = item;
        this.focusRect.set(rect);
        if (isInGroup(item)) {
            Rect viewport = this.viewportRect;
            if (this.host.getScreenBounds(viewport)) {
                // The bottom is checked first, so an item taller than the viewport aligns its
                // bottom.
                int scrollBy = 0;
                if (rect.bottom > viewport.bottom) {
                    scrollBy = rect.bottom - viewport.bottom;
                } else if (rect.top < viewport.top) {
                    scrollBy = rect.top - viewport.top;
                }
                if (scrollBy != 0) {
                    this.host.scrollBy(scrollBy);
                }
            }
        }
        updateFocus();
    }

    /** Redraws the highlight at the focused item's current bounds, or hides it. */
    public final void updateFocus() {
        FocusItem item = this.focusedItem;
        FocusHost host = this.host;
        if (item == null || !itemRect(item, this.focusRect)) {
            host.setHighlight(null, null);
            return;
        }
        Rect viewport = this.viewportRect;
        host.setHighlight(this.focusRect, isInGroup(item) && host.getScreenBounds(viewport) ? viewport : null);
    }

    /** Drops the focus and hides the highlight. */
    public final void clearHighlight() {
        this.focusedItem = null;
        this.host.setHighlight(null, null);
    }

    /** A view of the results was bound or hidden: a hidden focused view loses the focus. */
    public final void setViewShown(View view, boolean shown) {
        FocusItem item = this.focusedItem;
        if (!shown && item instanceof FocusableItem && ((FocusableItem) item).view == view) {
            clearHighlight();
            return;
        }
        updateFocus();
    }

    /**
     * The view owed an UP gets a cancelled DPAD_CENTER UP, so a held press does not end in a
     * click. pressedView is cleared first.
     */
    public final void stopRepeat() {
        View view = this.pressedView;
        if (view == null) {
            return;
        }
        this.pressedView = null;
        long now = SystemClock.uptimeMillis();
        view.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER, 0, 0, -1, 0, KeyEvent.FLAG_CANCELED));
    }

    /**
     * Stops a running height animation of the sheet, so that it and the stick do not both move the
     * sheet's height.
     */
    public final void cancel() {
        ValueAnimator animator = this.host.owner.heightAnimator;
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public final boolean itemRect(FocusItem item, Rect out) {
        FocusHost host = this.host;
        if (item instanceof WordIndex) {
            return host.getWordRect(((WordIndex) item).index, out);
        }
        if (item instanceof FocusableItem) {
            return host.getViewRect(((FocusableItem) item).view, out);
        }
        if (item == Marker.First) {
            return host.getViewRect(host.owner.pillFrame, out);
        }
        return false;
    }

    public final boolean isInGroup(FocusItem item) {
        FocusHost host = this.host;
        if (item instanceof WordIndex) {
            return true;
        }
        return item instanceof FocusableItem && host.isInGroup(((FocusableItem) item).view);
    }
}
