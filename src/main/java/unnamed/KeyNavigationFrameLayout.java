/*
 * Hosts a WordLookupView at a fixed width inside a FrameLayout and, while keyNavigationEnabled is
 * set, turns key and touch input into actions on it. Every key event first passes the Finishable
 * helper, which either swallows it or records it. Back-style keys then drive confirmCallback,
 * while arrow and confirm keys move the lookup's selection, scroll its ScrollView, open its
 * definition panel or start a long-press hold. All of these work on state shared with the
 * WordLookupView. Touches outside the content's horizontal span go to outsideTouchListener, and
 * outside-window touches go to cancelCallback. Changes in the tracked window insets fire
 * insetsChangeCallback.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.Set;

public final class KeyNavigationFrameLayout extends FrameLayout {
    /**
     * Width of the content in pixels. dispatchTouchEvent counts any x outside [translationX,
     * translationX + contentWidth) as outside the content.
     */
    public final int contentWidth;
    public final WordLookupView content;
    public OutsideTouchListener outsideTouchListener;
    public Callback2 confirmCallback;
    public Callback2 cancelCallback;
    public Callback2 insetsChangeCallback;
    /**
     * Gates all navigation handling; when false, every key event (after the Finishable step) and
     * every touch goes straight to FrameLayout.
     */
    public boolean keyNavigationEnabled;
    /**
     * Insets from the previous onApplyWindowInsets call, kept only to detect changes.
     */
    public WindowInsetsCompat lastInsets;
    public final Finishable keyEventHelper;
    /**
     * Set on the first down of a back-style key and cleared on its up, so only an up whose down
     * reached this view fires confirmCallback.
     */
    public boolean keyPressed;

    public KeyNavigationFrameLayout(ContextThemeWrapper context, WordLookupView content, int width) {
        super(context);
        this.content = content;
        this.contentWidth = width;
        this.keyEventHelper = new Finishable(17);
        this.setBackground(null);
        // The content fills the height (-1 is MATCH_PARENT), keeps the fixed width, and is pinned
        // to the top-left with gravity 51, which is Gravity.TOP | Gravity.LEFT.
        this.addView(content, new LayoutParams(width, -1, 51));
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        Finishable helper = keyEventHelper;
        // While the helper is consuming, events are swallowed here and reach neither the
        // navigation logic nor the children.
        if (helper.isConsuming()) {
            helper.consume(event);
            return true;
        } else {
            // Each event that is not consumed is recorded before any branch below can return.
            helper.record(event);
            if (keyNavigationEnabled) {
                int keyCode = event.getKeyCode();
                // KEYCODE_BACK, KEYCODE_BUTTON_B and KEYCODE_ESCAPE are always consumed here. Only
                // a down with repeat count 0 arms keyPressed, so auto-repeats of a held key change
                // nothing.
                if (keyCode == 4 || keyCode == 97 || keyCode == 111) {
                    switch (event.getAction()) {
                        case 0:
                            if (event.getRepeatCount() == 0) {
                                keyPressed = true;
                            }
                            return true;
                        // The up fires confirmCallback at most once per press, because keyPressed
                        // is cleared first.
                        case 1:
                            if (keyPressed) {
                                keyPressed = false;
                                Callback2 callback = confirmCallback;
                                if (callback != null) {
                                    callback.invoke();
                                }
                            }
                            return true;
                        default:
                            return true;
                    }
                }
            }

            if (keyNavigationEnabled) {
                WordLookupView lookup = content;
                Set openedKeys = lookup.openedKeys;
                ActionRunnable2 hidePopupTask = lookup.hideRunnable;
                DefinitionsController controller = lookup.definitionsController;
                // Arrow and confirm keys are handled only while the lookup intercepts touch;
                // otherwise they fall through to super.
                if (lookup.interceptTouch) {
                    int statikc;
                    if (event.getAction() == 1) {
                        // An up is consumed only if this view recorded its down in openedKeys. An
                        // up for a key pressed before focus arrived falls through to super.
                        if (openedKeys.remove(event.getKeyCode())) {
                            statikc = event.getKeyCode();
                            // The confirm keys are DPAD_CENTER, ENTER, BUTTON_A and NUMPAD_ENTER.
                            // Other recorded keys, the arrows, are consumed on up with no action.
                            if (statikc == 23 || statikc == 66 || statikc == 96 || statikc == 160) {
                                // A long-press hold is pending, so the up cancels the
                                // hidePopupTask timer and resets all three hold fields. The held
                                // selection is then dispatched as a short press only if
                                // scrollSettled was still false.
                                if (lookup.awaitingLayout) {
                                    lookup.removeCallbacks(hidePopupTask);
                                    Pair2 selection = lookup.pendingSelection;
                                    boolean scrollSettled = lookup.scrollSettled;
                                    lookup.awaitingLayout = false;
                                    lookup.pendingSelection = null;
                                    lookup.scrollSettled = false;
                                    if (selection != null && !scrollSettled) {
                                        DispatchCallback2 renderer = controller.renderer;
                                        renderer.dispatchAction((String) selection.first, (String) selection.second);
                                    }
                                } else if (!lookup.isActiveOrPending()) {
                                    lookup.openDefinitionPanel();
                                } else {
                                    // Otherwise the active selection is dispatched. With no
                                    // selection, a pending close makes the up fire the tap
                                    // callback.
                                    Pair2 active = lookup.activeSelection;
                                    if (active != null) {
                                        DispatchCallback2 renderer = controller.renderer;
                                        renderer.dispatchAction((String) active.first, (String) active.second);
                                    } else if (lookup.pendingClose) {
                                        lookup.fireTapCallback();
                                    }
                                }
                                return true;
                            }
                            return true;
                        }
                    } else if (event.getAction() == 0) {
                        Direction direction;
                        // Maps DPAD_UP, DOWN, LEFT and RIGHT to a Direction. label98 only exits
                        // the switch; any other key leaves direction null.
                        label98:
                        {
                            switch (event.getKeyCode()) {
                                case 19:
                                    direction = Direction.UP;
                                    break label98;
                                case 20:
                                    direction = Direction.DOWN;
                                    break label98;
                                case 21:
                                    direction = Direction.LEFT;
                                    break label98;
                                case 22:
                                    direction = Direction.RIGHT;
                                    break;
                                default:
                                    direction = null;
                            }
                        }

                        // Only the arrows and the four confirm keys are consumed on down. Any
                        // other key falls through to super without entering openedKeys.
                        if (direction != null || ((statikc = event.getKeyCode()) == 23 || statikc == 66 || statikc == 96 || statikc == 160)) {
                            if (direction != null) {
                                // An arrow press cancels a pending hold timer and drops its
                                // selection, but leaves awaitingLayout set.
                                if (lookup.awaitingLayout) {
                                    lookup.removeCallbacks(hidePopupTask);
                                    lookup.pendingSelection = null;
                                }

                                if (!lookup.isActiveOrPending()) {
                                    lookup.openDefinitionPanel();
                                } else {
                                    ScrollView scrollView = lookup.scrollView;
                                    // Movement is skipped while pendingClose is set and the header
                                    // row is shown; the key is still recorded and consumed.
                                    if (!lookup.pendingClose || !lookup.headerRow.isShown()) {
                                        Pair2 active = lookup.activeSelection;
                                        ElementRef current = lookup.findDefinition(active);
                                        // If the active selection no longer maps to a definition,
                                        // the panel is reopened rather than navigated.
                                        if (current == null) {
                                            lookup.openDefinitionPanel();
                                        } else {
                                            Direction2 moveDirection;
                                            // Translates the Direction by ordinal into a
                                            // Direction2 for NavigationResolver; any ordinal
                                            // outside 0..3 goes to
                                            // ThrowHelper.throwAssertionError.
                                            switch (direction.ordinal()) {
                                                case 0:
                                                    moveDirection = Direction2.UP;
                                                    break;
                                                case 1:
                                                    moveDirection = Direction2.DOWN;
                                                    break;
                                                case 2:
                                                    moveDirection = Direction2.LEFT;
                                                    break;
                                                case 3:
                                                    moveDirection = Direction2.RIGHT;
                                                    break;
                                                default:
                                                    ThrowHelper.throwAssertionError();
                                                    return false;
                                            }

                                            ElementRef next = NavigationResolver.findNextItem(controller.renderer.tokens, current, moveDirection, lookup.isRtl);
                                            // A null result from the resolver leaves the
                                            // selection, the overlay and the scroll position
                                            // unchanged.
                                            if (next != null) {
                                                String id = next.id;
                                                if (!id.equals(current.id)) {
                                                    // moved to another token: scroll to its offset
                                                    Number offset = controller.findTokenOffset(id);
                                                    if (offset != null) {
                                                        scrollView.smoothScrollTo(0, offset.intValue());
                                                    }
                                                } else {
                                                    // same token: keep its bounds inside the visible area
                                                    DispatchCallback2 renderer = controller.renderer;
                                                    Rect bounds = new Rect();
                                                    renderer.getElementBounds(next, bounds);
                                                    int top;
                                                    // The ScrollView scrolls up when the top edge is
                                                    // above the viewport; for example, top 150 with
                                                    // scrollY 200 scrolls to 150. Otherwise, if span.b
                                                    // lies below scrollY plus the viewport height, it
                                                    // scrolls so that span.b sits at the bottom edge.
                                                    nb1 span = new pb1(top = bounds.top, bounds.bottom, 1);
                                                    int scrollY = scrollView.getScrollY();
                                                    if (top < scrollY) {
                                                        scrollView.smoothScrollTo(0, top);
                                                    } else if (scrollView.getHeight() + scrollY < span.b) {
                                                        scrollView.smoothScrollTo(0, span.b - scrollView.getHeight());
                                                    }
                                                }

                                                // The resolved item becomes the active selection and
                                                // clears pendingClose, and updateOverlay redraws for
                                                // the new selection.
                                                Pair2 selection = new Pair2(id, next.label);
                                                lookup.pendingClose = false;
                                                lookup.activeSelection = selection;
                                                lookup.updateOverlay();
                                            }
                                        }
                                    }
                                }
                            } else if (event.getRepeatCount() == 0 && !lookup.awaitingLayout) {
                                Pair2 previous = lookup.activeSelection;
                                // A stale selection whose definition has gone is treated as no
                                // selection.
                                if (previous != null && lookup.findDefinition(previous) == null) {
                                    previous = null;
                                }

                                // A hold is considered only when tb1.a accepts the selection's
                                // second part against "trailing".
                                if (previous != null && tb1.a(previous.second, "trailing")) {
                                    Iterable items = controller.renderer.items;

                                    ArrayList candidates = new ArrayList<>();
                                    for (Object item : items) {
                                        if (item instanceof Candidate2) {
                                            candidates.add(item);
                                        }
                                    }

                                    // The first Candidate2 whose word matches the selection's
                                    // first part under tb1.a is used; later matches are ignored.
                                    Candidate2 candidate = null;
                                    for (Object item : candidates) {
                                        if (tb1.a(((Candidate2) item).word, previous.first)) {
                                            candidate = (Candidate2) item;
                                            break;
                                        }
                                    }

                                    // Only a holdable candidate arms the hold. It stores the
                                    // selection and posts hidePopupTask after the system
                                    // long-press timeout. The task is cancelled if the key comes
                                    // up first or an arrow is pressed.
                                    if (candidate != null && candidate.holdable) {
                                        lookup.awaitingLayout = true;
                                        lookup.pendingSelection = previous;
                                        lookup.scrollSettled = false;
                                        lookup.postDelayed(hidePopupTask, (long) ViewConfiguration.getLongPressTimeout());
                                    }
                                }
                            }

                            // Records the down so the matching up is recognised. An auto-repeat
                            // adds nothing new, since openedKeys is a Set.
                            openedKeys.add(event.getKeyCode());
                            return true;
                        }
                    }
                }
            }

            // Everything not consumed above goes to FrameLayout's normal dispatch, including every
            // key when keyNavigationEnabled is false.
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (keyNavigationEnabled) {
            switch (event.getActionMasked()) {
                // An ACTION_DOWN outside the content's x span, measured from its translationX, is
                // consumed and reported in raw screen coordinates. For example, translationX 100
                // and width 300 keep x in [100, 400) for the children.
                case 0:
                    float start = content.getTranslationX();
                    if (event.getX() < start || event.getX() >= start + contentWidth) {
                        OutsideTouchListener l = outsideTouchListener;
                        if (l != null) {
                            l.invoke(event.getRawX(), event.getRawY());
                        }

                        return true;
                    }
                    break;
                // ACTION_OUTSIDE is consumed whether or not cancelCallback is set.
                case 4:
                    Callback2 callback2 = cancelCallback;
                    if (callback2 != null) {
                        callback2.invoke();
                        return true;
                    }

                    return true;
            }

        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        WindowInsetsCompat current = WindowInsetsCompat.toWindowInsetsCompat(insets, this);
        WindowInsetsCompat lr = lastInsets;
        // Only the inset types in mask 647 are compared. On the first call the previous value is
        // null.
        Insets lastInstance = lr != null ? lr.getInsets(647) : null;
        // The new value is stored before notifying, so the callback reads the current insets
        // through lastInsets.
        lastInsets = current;
        if (!tb1.a(lastInstance, current.getInsets(647))) {
            Callback2 listener = insetsChangeCallback;
            if (listener != null) {
                listener.invoke();
            }
        }

        // The insets are always passed on to FrameLayout, whether or not they changed.
        WindowInsets result = super.onApplyWindowInsets(insets);
        return result;
    }
}
