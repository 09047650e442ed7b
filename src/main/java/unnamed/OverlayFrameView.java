/*
 * A FrameLayout that plays one of two roles, fixed at construction and recorded in kind: the frame
 * of a DetachedWindow (0) or the root of a FocusNavigator2 panel (1). Each overridden callback
 * switches on kind and casts owner, tool and scratch to the types that role's constructor stored.
 * For kind 0 it paints corner brackets, turns touch moves past the slop into a DragSession that
 * onTouchEvent then feeds and ends, and shifts the window's slotIndex as the IME insets change.
 * For kind 1 it turns D-pad, gamepad and joystick input into spatial focus moves, clicks and back
 * presses through the owner's FocusNavigator, and reports touches outside the content view.
 * backPressed is the only mutable field here and means something different in each role.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.Choreographer;
import android.view.ContextThemeWrapper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lorvirix.CaptureService;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class OverlayFrameView extends FrameLayout {
    /**
     * Kind 0 recomputes it on every ACTION_DOWN, setting it while a drag, a nonzero progress or a
     * flight is under way, and while it is set swallows the rest of that gesture; kind 1 sets it
     * on a first back, BUTTON_B or Escape down that reaches the fallback handling, so only the
     * matching up calls handleBack.
     */
    public boolean backPressed;
    // 0: frame of a DetachedWindow, 1: root of a FocusNavigator2 panel.
    public final int kind;
    /**
     * DetachedWindow for kind 0 and FocusNavigator2 for kind 1; the callbacks cast it by kind,
     * which holds because each constructor sets kind and owner together.
     */
    public final Object owner;
    /**
     * Kind 0 holds the stroke Paint for the brackets; kind 1 holds a Finishable that either
     * captures key events or tracks them before navigation runs.
     */
    public final Object tool;
    /**
     * Reused across calls: a Path rewound before each bracket in kind 0, and a Rect overwritten by
     * getHitRect on each touch down in kind 1.
     */
    public final Object scratch;

    public OverlayFrameView(DetachedWindow detachedWindow) {
        super(detachedWindow.context);
        this.kind = 0;
        this.owner = detachedWindow;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the 4-unit stroke is scaled by density, so at density
        // 2.0 it is 8 pixels wide, with round caps on the bracket ends.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(detachedWindow.density * 4.0f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.tool = paint;
        this.scratch = new Path();
        // Focusable even in touch mode, with the default focus highlight off, so the frame can
        // hold focus without the system drawing an outline around it.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setDefaultFocusHighlightEnabled(false);
    }

    /**
     * Panel role: the Finishable sees key events before navigation does, and the Rect is reused
     * for the content-view hit test in dispatchTouchEvent.
     */
    public OverlayFrameView(FocusNavigator2 focusNavigator2, ContextThemeWrapper context) {
        super(context);
        this.kind = 1;
        this.owner = focusNavigator2;
        this.tool = new Finishable(17);
        this.scratch = new Rect();
    }

    /**
     * Kind 0 paints the brackets over its children after the normal child drawing; every other
     * kind draws as a plain FrameLayout.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        switch (this.kind) {
            case 0:
                Paint paint = (Paint) this.tool;
                Path path = (Path) this.scratch;
                // These getClass() calls, here and in the other callbacks, act as null checks: a
                // null argument throws NullPointerException before any drawing or state change.
                canvas.getClass();
                // Children are drawn first so the brackets land on top of them.
                super.dispatchDraw(canvas);
                DetachedWindow detachedWindow = (DetachedWindow) this.owner;

                // Draw the two bottom corner brackets while there is no progress and the window is not flying.
                if (detachedWindow.progress == 0.0f && !detachedWindow.flying) {
                    // The brackets are inset by padding on the left, right and bottom, and only
                    // the two bottom corners get one.
                    float padding = detachedWindow.padding;
                    float left = padding;
                    float right = getWidth() - padding;
                    float bottom = getHeight() - padding;
                    // Worked example: density 2, padding 10, a 200 by 300 view, collapsed: radius
                    // 22, tail 32, right 190, bottom 290, curveStart 268 and arcTop 246.
                    float radius = (detachedWindow.expanded ? 16.0f : 11.0f) * detachedWindow.density;
                    float tail = detachedWindow.density * 16.0f;
                    // Expanded windows use activeColor and collapsed ones inactiveColor, each
                    // passed with alpha 128 out of 255.
                    paint.setColor(ColorBlender.withAlpha(detachedWindow.expanded ? detachedWindow.activeColor : detachedWindow.inactiveColor, 128));
                    // rewind empties the shared path so each bracket is drawn on its own; without
                    // it the second drawPath would also repaint the first bracket's segments.
                    path.rewind();
                    float curveStart = bottom - radius;
                    // Left bracket in the example: a vertical stroke from (10, 236) down to (10,
                    // 268), a quarter arc to (32, 290), then a horizontal stroke to (64, 290).
                    path.moveTo(left, curveStart - tail);
                    path.lineTo(left, curveStart);
                    float arcTop = bottom - (2.0f * radius);
                    // The oval is the square of side 2 * radius in the bottom-left corner;
                    // starting at 180 degrees with a sweep of -90 traces its lower-left quarter
                    // from the left edge to the bottom edge, and forceMoveTo false joins it to the
                    // previous line.
                    path.arcTo(left, arcTop, left + (2.0f * radius), bottom, 180.0f, -90.0f, false);
                    path.lineTo(left + radius + tail, bottom);
                    canvas.drawPath(path, paint);
                    path.rewind();
                    path.moveTo(right, curveStart - tail);
                    path.lineTo(right, curveStart);
                    // Mirror image on the right: the oval spans right - 2 * radius to right, and a
                    // +90 sweep from 0 degrees runs from the right edge to the bottom, ending at
                    // (168, 290) in the example before the stroke to (136, 290).
                    path.arcTo(right - (2.0f * radius), arcTop, right, bottom, 0.0f, 90.0f, false);
                    path.lineTo((right - radius) - tail, bottom);
                    canvas.drawPath(path, paint);
                    return;
                }
                return;
            default:
                super.dispatchDraw(canvas);
                return;
        }
    }

    /**
     * Kind 0 intercepts only back and Escape while the window is in IME mode; kind 1 consumes
     * every event unless it reaches the fallback with a non-back key, or with an action other than
     * down and up, which go to normal dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Starts as the incoming event and is replaced only when BUTTON_A must reach a view as
        // DPAD_CENTER.
        KeyEvent forwardedEvent = keyEvent;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                keyEvent.getClass();
                DetachedWindow detachedWindow = (DetachedWindow) owner;
                // Key code 4 is KEYCODE_BACK and 111 is KEYCODE_ESCAPE; both the down and the up
                // are consumed, but only the up (action 1) acts, so a down alone never moves
                // focus.
                if (detachedWindow.imeMode && (keyEvent.getKeyCode() == 4 || keyEvent.getKeyCode() == 111)) {
                    if (keyEvent.getAction() != 1) {
                        return true;
                    }
                    View view = detachedWindow.container;
                    // If an EditText inside the container has focus, focus is requested on the
                    // container itself; any other focus is left as it is.
                    if (view.findFocus() instanceof EditText) {
                        view.requestFocus();
                    }
                    return true;
                }
                // Without IME mode, or for any other key, normal dispatch runs.
                return super.dispatchKeyEvent(keyEvent);
            default:
                FocusNavigator2 focusNavigator2 = (FocusNavigator2) owner;
                keyEvent.getClass();
                // While the Finishable is capturing, it receives the event and navigation is
                // skipped entirely, yet the event is still reported as consumed.
                Finishable finishable = (Finishable) this.tool;
                if (finishable.isCapturing()) {
                    finishable.capture(keyEvent);
                } else {
                    // track sees every event that is not captured, before navigation and whatever
                    // its outcome.
                    finishable.track(keyEvent);
                    // With no FocusNavigator, every key goes straight to the back-key handling
                    // after the block.
                    FocusNavigator focusNavigator = focusNavigator2.focusNavigator;
                    // Leaving this block early consumes the event without the back-key handling below.
                    navigation:
                    {
                        if (focusNavigator != null) {
                            ViewportHelper viewportHelper = focusNavigator.host;
                            // Holds the key codes whose down was recorded; an up acts only if
                            // removing its code succeeds, so an up with no recorded down falls
                            // through to the back handling.
                            LinkedHashSet pressedKeys = (LinkedHashSet) focusNavigator.stateSnapshot;
                            if (keyEvent.getAction() == 1) {
                                if (pressedKeys.remove(Integer.valueOf(keyEvent.getKeyCode()))) {
                                    int releasedCode = keyEvent.getKeyCode();
                                    // Codes 4, 97 and 111 are KEYCODE_BACK, KEYCODE_BUTTON_B and
                                    // KEYCODE_ESCAPE; a recorded up of any of them calls
                                    // handleBack on the helper's owner.
                                    if (releasedCode != 4 && releasedCode != 97 && releasedCode != 111) {
                                        int confirmCode = keyEvent.getKeyCode();
                                        // Confirm keys are 23 DPAD_CENTER, 66 ENTER, 96 BUTTON_A
                                        // and 160 NUMPAD_ENTER; a recorded up of a direction key,
                                        // or a confirm up with no pending view, is consumed with
                                        // no further effect.
                                        if (confirmCode != 23 && confirmCode != 66 && confirmCode != 96 && confirmCode != 160) {
                                            break navigation;
                                        }
                                        View pressedView = (View) focusNavigator.focusedView;
                                        if (pressedView == null) {
                                            break navigation;
                                        }
                                        // Cleared before onKeyUp so the next confirm down can
                                        // claim a view; this up pairs with the onKeyDown sent when
                                        // the down was handled.
                                        focusNavigator.focusedView = null;
                                        if (keyEvent.getKeyCode() == 96) {
                                            // Copies timing, action, repeat count, meta state,
                                            // device, scan code, flags and source, swapping only
                                            // the key code to 23, so a BUTTON_A press reaches the
                                            // view as DPAD_CENTER on both down and up.
                                            forwardedEvent = new KeyEvent(keyEvent.getDownTime(), keyEvent.getEventTime(), keyEvent.getAction(), 23, keyEvent.getRepeatCount(), keyEvent.getMetaState(), keyEvent.getDeviceId(), keyEvent.getScanCode(), keyEvent.getFlags(), keyEvent.getSource());
                                        }
                                        pressedView.onKeyUp(forwardedEvent.getKeyCode(), forwardedEvent);
                                        return true;
                                    }
                                    viewportHelper.owner.handleBack();
                                    return true;
                                }
                            } else if (keyEvent.getAction() == 0) {
                                int keyCode = keyEvent.getKeyCode();
                                // Only the first down of a back-type key is recorded; the later up
                                // calls handleBack, and the down itself is consumed with no other
                                // effect.
                                if (keyCode == 4 || keyCode == 97 || keyCode == 111) {
                                    if (keyEvent.getRepeatCount() == 0) {
                                        pressedKeys.add(Integer.valueOf(keyCode));
                                    }
                                    break navigation;
                                }
                                FocusNavigator2 navigationOwner = viewportHelper.owner;
                                // While the owner has input blocked, direction and confirm downs
                                // fall through to the back handling, which passes them to normal
                                // dispatch.
                                if (!navigationOwner.inputBlocked) {
                                    Direction up = Direction.UP;
                                    // Codes 19, 20, 21 and 22 are DPAD_UP, DOWN, LEFT and RIGHT;
                                    // any other code yields null.
                                    Direction direction = keyCode != 19 ? keyCode != 20 ? keyCode != 21 ? keyCode != 22 ? null : Direction.RIGHT : Direction.LEFT : Direction.DOWN : up;
                                    // Direction and confirm downs are recorded and consumed even
                                    // while a popup is shown, but they move focus or click only
                                    // when popupLayer has no children.
                                    if (direction != null || keyCode == 23 || keyCode == 66 || keyCode == 96 || keyCode == 160) {
                                        if (navigationOwner.popupLayer.getChildCount() <= 0) {
                                            // Direction keys act on every repeat, so holding one
                                            // keeps moving focus; confirm keys act only on the
                                            // first down.
                                            if (direction != null) {
                                                focusNavigator.sendEnterKey();
                                                // The item that currently has focus; when it is
                                                // null, focus goes to the topmost item instead of
                                                // moving.
                                                FocusableItem current = (FocusableItem) focusNavigator.stateFlow;
                                                if (current != null) {
                                                    View currentView = current.view;
                                                    // candidates come from the rendered rects and
                                                    // visible from the visible rects; both hold Pair2
                                                    // entries of a FocusableItem and its Rect, in the
                                                    // order collectVisible returns them.
                                                    ArrayList candidates = focusNavigator.collectVisible(viewportHelper.getRenderedRects());
                                                    ArrayList visible = focusNavigator.collectVisible(viewportHelper.getVisibleRects());
                                                    // visible is split in two passes, each keeping the
                                                    // original order, into items inside the helper's
                                                    // group and items outside it.
                                                    ArrayList inGroup = new ArrayList<>();
                                                    int visibleCount = visible.size();
                                                    int index = 0;
                                                    while (index < visibleCount) {
                                                        Object item = visible.get(index);
                                                        index++;
                                                        if (viewportHelper.isInGroup(((FocusableItem) ((Pair2) item).first).view)) {
                                                            inGroup.add(item);
                                                        }
                                                    }
                                                    ArrayList outOfGroup = new ArrayList<>();
                                                    index = 0;
                                                    while (index < visibleCount) {
                                                        Object item = visible.get(index);
                                                        index++;
                                                        if (!viewportHelper.isInGroup(((FocusableItem) ((Pair2) item).first).view)) {
                                                            outOfGroup.add(item);
                                                        }
                                                    }
                                                    Rect rect = new Rect();
                                                    ArrayList onScreen;
                                                    // When getScreenBounds returns true, only in-group
                                                    // items whose rect intersects the filled rect count
                                                    // as on screen; otherwise every in-group item does.
                                                    if (viewportHelper.getScreenBounds(rect)) {
                                                        onScreen = new ArrayList<>();
                                                        int inGroupCount = inGroup.size();
                                                        int position = 0;
                                                        while (position < inGroupCount) {
                                                            Object item = inGroup.get(position);
                                                            position++;
                                                            if (Rect.intersects((Rect) ((Pair2) item).second, rect)) {
                                                                onScreen.add(item);
                                                            }
                                                        }
                                                    } else {
                                                        onScreen = inGroup;
                                                    }
                                                    // match is the first candidate for which l35.a(item,
                                                    // current) returns true; the loop stops at the first
                                                    // hit.
                                                    Pair2 match = null;
                                                    int candidateCount = candidates.size();
                                                    for (int position = 0; position < candidateCount; position++) {
                                                        Object item = candidates.get(position);
                                                        if (l35.a((FocusableItem) ((Pair2) item).first, current)) {
                                                            match = (Pair2) item;
                                                            break;
                                                        }
                                                    }
                                                    if (match != null) {
                                                        FocusTarget origin = FocusNavigator.toBounds((Rect) match.second);
                                                        // With a match, the whole candidate list is searched
                                                        // first; only if pickNearestCandidate returns false
                                                        // and the key is not UP is the on-screen in-group
                                                        // list plus the out-of-group list tried.
                                                        if (!FocusNavigator.pickNearestCandidate(direction, focusNavigator, candidates, origin) && direction != up) {
                                                            FocusNavigator.pickNearestCandidate(direction, focusNavigator, CollectionUtils.concat(onScreen, outOfGroup), origin);
                                                        }
                                                    } else {
                                                        // Current is not among the rendered candidates, so
                                                        // its position is looked up in the visible list; if
                                                        // it is absent there too, focus resets to the
                                                        // topmost item.
                                                        Pair2 visibleMatch = null;
                                                        for (int position = 0; position < visibleCount; position++) {
                                                            Object item = visible.get(position);
                                                            if (l35.a((FocusableItem) ((Pair2) item).first, current)) {
                                                                visibleMatch = (Pair2) item;
                                                                break;
                                                            }
                                                        }
                                                        if (visibleMatch == null) {
                                                            focusNavigator.focusTopmost();
                                                        } else {
                                                            FocusTarget origin = FocusNavigator.toBounds((Rect) visibleMatch.second);
                                                            // The search widens step by step: an in-group
                                                            // current tries inGroup, then outOfGroup, while an
                                                            // out-of-group one tries onScreen plus outOfGroup;
                                                            // short-circuiting stops at the first call that
                                                            // returns true, and only for UP is the full
                                                            // candidate list tried last.
                                                            if ((viewportHelper.isInGroup(currentView)
                                                                    ? !FocusNavigator.pickNearestCandidate(direction, focusNavigator, inGroup, origin)
                                                                    : !FocusNavigator.pickNearestCandidate(direction, focusNavigator, CollectionUtils.concat(onScreen, outOfGroup), origin))
                                                                    && (!viewportHelper.isInGroup(currentView) || !FocusNavigator.pickNearestCandidate(direction, focusNavigator, outOfGroup, origin))
                                                                    && direction == up) {
                                                                FocusNavigator.pickNearestCandidate(direction, focusNavigator, candidates, origin);
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    focusNavigator.focusTopmost();
                                                }
                                            } else if (keyEvent.getRepeatCount() == 0) {
                                                // A confirm key with no focused item resets focus to
                                                // the topmost item, as it also does when the item is
                                                // not found or its view is not shown.
                                                FocusableItem current = (FocusableItem) focusNavigator.stateFlow;
                                                if (current != null) {
                                                    // Visible items are searched before rendered ones;
                                                    // the first for which l35.a(item, current) returns
                                                    // true is used.
                                                    ArrayList items = CollectionUtils.concat(viewportHelper.getVisibleRects(), viewportHelper.getRenderedRects());
                                                    FocusableItem focused = null;
                                                    int itemCount = items.size();
                                                    for (int position = 0; position < itemCount; position++) {
                                                        Object item = items.get(position);
                                                        if (l35.a((FocusableItem) item, current)) {
                                                            focused = (FocusableItem) item;
                                                            break;
                                                        }
                                                    }
                                                    if (focused != null) {
                                                        View focusedView = focused.view;
                                                        if (focusedView.isShown()) {
                                                            // Items that forward keys get the raw down (BUTTON_A
                                                            // rewritten as DPAD_CENTER) and later the matching
                                                            // up from the ACTION_UP branch; a second confirm
                                                            // down while a view is still pending is ignored.
                                                            if (focused.forwardsKeys) {
                                                                if ((View) focusNavigator.focusedView == null) {
                                                                    focusNavigator.focusedView = focusedView;
                                                                    if (keyEvent.getKeyCode() == 96) {
                                                                        forwardedEvent = new KeyEvent(keyEvent.getDownTime(), keyEvent.getEventTime(), keyEvent.getAction(), 23, keyEvent.getRepeatCount(), keyEvent.getMetaState(), keyEvent.getDeviceId(), keyEvent.getScanCode(), keyEvent.getFlags(), keyEvent.getSource());
                                                                    }
                                                                    focusedView.onKeyDown(forwardedEvent.getKeyCode(), forwardedEvent);
                                                                }
                                                            } else {
                                                                // Otherwise a ClickAction, when present, runs its
                                                                // handler with its item and position in place of the
                                                                // view's own performClick.
                                                                ClickAction clickAction = focused.clickAction;
                                                                if (clickAction != null) {
                                                                    clickAction.handler.onClick(clickAction.item, clickAction.position);
                                                                } else {
                                                                    focusedView.performClick();
                                                                }
                                                            }
                                                        } else {
                                                            focusNavigator.focusTopmost();
                                                        }
                                                    } else {
                                                        focusNavigator.focusTopmost();
                                                    }
                                                } else {
                                                    focusNavigator.focusTopmost();
                                                }
                                            }
                                        }
                                        // Recording the code is what lets the matching up pass the
                                        // remove check; every direction or confirm down that
                                        // reaches here is consumed.
                                        pressedKeys.add(Integer.valueOf(keyCode));
                                        break navigation;
                                    }
                                }
                            }
                        }
                        // Fallback for a missing navigator, an unrecorded up, blocked input or any
                        // other key: anything but back, BUTTON_B or Escape goes to normal
                        // dispatch.
                        int backCode = keyEvent.getKeyCode();
                        if (backCode != 4 && backCode != 97 && backCode != 111) {
                            return super.dispatchKeyEvent(keyEvent);
                        }
                        int action = keyEvent.getAction();
                        if (action == 0) {
                            // Only the first down arms backPressed, and only an up while it is
                            // armed calls the panel owner's handleBack; actions other than down
                            // and up go to normal dispatch.
                            if (keyEvent.getRepeatCount() == 0) {
                                this.backPressed = true;
                            }
                        } else {
                            if (action != 1) {
                                return super.dispatchKeyEvent(keyEvent);
                            }
                            // An up that arrives here with no armed down, for instance because the
                            // down went elsewhere, is consumed and does nothing.
                            if (this.backPressed) {
                                this.backPressed = false;
                                focusNavigator2.handleBack();
                            }
                        }
                    }
                }
                return true;
        }
    }

    /**
     * Kind 0 may swallow a whole gesture before its children or its own touch handlers see it;
     * kind 1 reports touches outside the content view to the owner unless a popup is shown.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                motionEvent.getClass();
                DetachedWindow detachedWindow = (DetachedWindow) owner;
                // Action 0 is ACTION_DOWN; the display preference, the cache dismissal and the
                // swallow decision are all made only at the start of a gesture.
                if (motionEvent.getActionMasked() == 0) {
                    if (!detachedWindow.flying) {
                        TaggedDelegate taggedDelegate = detachedWindow.overlayHost;
                        int windowId = detachedWindow.windowId;
                        taggedDelegate.getClass();
                        CaptureService captureService = CaptureService.instance;
                        // The instance is read into a local once, so the null check and the call
                        // use the same value.
                        CaptureService captureService2 = CaptureService.instance;
                        if (captureService2 != null) {
                            // A down on a window that is not flying points CaptureService at this
                            // window's id, when a service instance exists.
                            captureService2.setPreferredDisplay(windowId);
                        }
                        // dismiss runs only when both the reference and its referent are non-null;
                        // a cleared referent is skipped.
                        Reference reference = CaptureRequestCache.current;
                        if (reference != null) {
                            CaptureRequestCache cache = (CaptureRequestCache) reference.get();
                            if (cache != null) {
                                cache.dismiss();
                            }
                        }
                    }
                    this.backPressed = false;
                    // Recomputed from scratch on each down: a down while progress is 0.5 sets it,
                    // and the following move and up events are swallowed too, until a later down
                    // finds no drag, progress or flight.
                    if (detachedWindow.dragSession != null || detachedWindow.progress != 0.0f || detachedWindow.flying) {
                        this.backPressed = true;
                    }
                }
                // Returning true without calling super means that neither onInterceptTouchEvent,
                // nor onTouchEvent, nor any child receives the event.
                if (this.backPressed) {
                    return true;
                }
                return super.dispatchTouchEvent(motionEvent);
            default:
                motionEvent.getClass();
                FocusNavigator2 focusNavigator2 = (FocusNavigator2) owner;
                // While popupLayer has children, every touch goes through normal dispatch and no
                // outside-touch handling happens.
                if (focusNavigator2.popupLayer.getChildCount() > 0) {
                    return super.dispatchTouchEvent(motionEvent);
                }
                int actionMasked = motionEvent.getActionMasked();
                if (actionMasked != 0) {
                    // Action 4 is ACTION_OUTSIDE, delivered for touches outside the window; it
                    // calls onTouchOutside and is consumed.
                    if (actionMasked == 4) {
                        focusNavigator2.onTouchOutside();
                        return true;
                    }
                } else {
                    View contentView = focusNavigator2.contentView;
                    Rect hitRect = (Rect) this.scratch;
                    // getHitRect gives the content view's bounds in its parent's coordinates,
                    // which are tested against this view's event coordinates truncated to int;
                    // with a hit rect of (40, 100)-(680, 900), a down at (20.7, 50.2) tests (20,
                    // 50), lies outside, calls onTouchOutside and is consumed.
                    contentView.getHitRect(hitRect);
                    if (!hitRect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                        focusNavigator2.onTouchOutside();
                        return true;
                    }
                }
                // Downs inside the content view, and later actions other than ACTION_OUTSIDE, use
                // normal dispatch.
                return super.dispatchTouchEvent(motionEvent);
        }
    }

    /**
     * Kind 0 follows the IME appearing and disappearing to adjust slotIndex and invalidate the
     * window through OverlayHost3; kind 1 applies insets unchanged.
     */
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                windowInsets.getClass();
                DetachedWindow detachedWindow = (DetachedWindow) owner;
                int windowId = detachedWindow.windowId;
                OverlayHost3 overlayHost3 = detachedWindow.overlayEnvironment;
                View view = detachedWindow.container;
                gw3 insetsImpl = jw3.f(windowInsets, view).a;
                // Type 8 is the IME.
                if (insetsImpl.s(8)) {
                    // imeVisible remembers that the IME was reported, so the hide branch runs once
                    // per show and hide rather than on every inset pass without an IME.
                    detachedWindow.imeVisible = true;
                    int imeBottom = insetsImpl.h(8).d;
                    // A positive imeBottom is added to slotIndex and the window is invalidated,
                    // but not while a drag session exists; starting a drag resets slotIndex to 0
                    // in any case.
                    if (imeBottom > 0 && detachedWindow.dragSession == null) {
                        detachedWindow.slotIndex += imeBottom;
                        overlayHost3.invalidate(windowId);
                    }
                } else if (detachedWindow.imeVisible) {
                    detachedWindow.imeVisible = false;
                    // On hide, the offset drops back to 0, focus is moved off an EditText in the
                    // container, and the window is invalidated even if focus was elsewhere.
                    detachedWindow.slotIndex = 0;
                    if (view.findFocus() instanceof EditText) {
                        view.requestFocus();
                    }
                    overlayHost3.invalidate(windowId);
                }
                // Normal inset dispatch runs after the window state has been updated, and its
                // result is returned.
                WindowInsets appliedInsets = super.onApplyWindowInsets(windowInsets);
                appliedInsets.getClass();
                return appliedInsets;
            default:
                return super.onApplyWindowInsets(windowInsets);
        }
    }

    /**
     * Kind 1 drives a GestureTracker from a joystick stick's movement; events it does not claim,
     * and every event for other kinds, go to the normal handler.
     */
    @Override
    public boolean onGenericMotionEvent(MotionEvent motionEvent) {
        Object owner = this.owner;
        switch (this.kind) {
            case 1:
                motionEvent.getClass();
                // With no FocusNavigator, the event goes straight to the normal handler.
                FocusNavigator focusNavigator = ((FocusNavigator2) owner).focusNavigator;
                if (focusNavigator != null) {
                    GestureTracker gestureTracker = (GestureTracker) focusNavigator.selectedIndex;
                    gestureTracker.getClass();
                    FrameCallbackDispatcher frameCallbackDispatcher = gestureTracker.handler;
                    // Joystick moves only, unless the tracker's listener suppresses them.
                    boolean handled = motionEvent.getActionMasked() == 2 && (motionEvent.getSource() & 0x1000010) == 16777232 && !((Boolean) gestureTracker.listener.get()).booleanValue();
                    if (handled) {
                        float flat = 0.0f;
                        // Axes 15 and 16 are AXIS_HAT_X and AXIS_HAT_Y; while either hat axis is
                        // nonzero the stick is ignored and the event is not claimed here.
                        if (motionEvent.getAxisValue(15) == 0.0f && motionEvent.getAxisValue(16) == 0.0f) {
                            InputDevice device = motionEvent.getDevice();
                            InputDevice.MotionRange motionRange = device != null ? device.getMotionRange(14, motionEvent.getSource()) : null;
                            // The stick axis is 14 (AXIS_RZ) when the device reports a range for
                            // it on this source, otherwise 13 (AXIS_RY).
                            int axis = motionRange != null ? 14 : 13;
                            if (device != null) {
                                InputDevice.MotionRange axisRange = device.getMotionRange(axis, motionEvent.getSource());
                                if (axisRange != null) {
                                    flat = axisRange.getFlat();
                                }
                            }
                            // The dead zone is the device's flat value for that axis but never
                            // below 0.2; with no device or range, flat stays 0 and the dead zone
                            // is 0.2.
                            gestureTracker.minScale = Math.max(flat, 0.2f);
                            float axisValue = motionEvent.getAxisValue(axis);
                            // Example: flat 0.1 gives a dead zone of 0.2, so a value of 0.5 or
                            // -0.5 is past it and 0.15 is not; scale keeps the sign.
                            boolean pastDeadZone = Math.abs(axisValue) > gestureTracker.minScale;
                            boolean wasActive = gestureTracker.active;
                            gestureTracker.active = pastDeadZone;
                            gestureTracker.scale = axisValue;
                            if (pastDeadZone) {
                                // Only the first move past the dead zone records downTime and
                                // posts the frame callback, so it is posted once per deflection
                                // rather than once per event.
                                if (!gestureTracker.moved) {
                                    gestureTracker.moved = true;
                                    gestureTracker.downTime = System.nanoTime();
                                    Choreographer.getInstance().postFrameCallback(frameCallbackDispatcher);
                                }
                                handled = true;
                            } else {
                                // Coming back inside the dead zone removes the posted callback
                                // once; that first release event is still claimed because the
                                // tracker was active before it, while later centred events are
                                // not.
                                if (gestureTracker.moved) {
                                    gestureTracker.moved = false;
                                    Choreographer.getInstance().removeFrameCallback(frameCallbackDispatcher);
                                }
                                handled = wasActive;
                            }
                        } else {
                            handled = false;
                        }
                    }
                    if (handled) {
                        return true;
                    }
                }
                // Unclaimed events fall back to the FrameLayout handler.
                if (super.onGenericMotionEvent(motionEvent)) {
                    return true;
                }
                return false;
            default:
                return super.onGenericMotionEvent(motionEvent);
        }
    }

    /**
     * Kind 0 watches the gesture from above its children: at down it records the start and the
     * allowed drag mode without intercepting, and on a move past the touch slop it starts a drag
     * and takes the gesture over.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                DetachedWindow detachedWindow = (DetachedWindow) owner;
                DetachedPopupController dragHelper = detachedWindow.popupController;
                motionEvent.getClass();
                int actionMasked = motionEvent.getActionMasked();
                if (actionMasked != 0) {
                    // Only ACTION_MOVE (2) can start an intercept; up, cancel and other actions
                    // return false.
                    if (actionMasked != 2) {
                        return false;
                    }
                    // Once a drag session exists, every later move is intercepted, so the children
                    // stop receiving the gesture and the platform sends them ACTION_CANCEL.
                    if (detachedWindow.dragSession != null) {
                        return true;
                    }
                    // No drag starts before the slop is exceeded, or while windowBounds is null.
                    if (!DetachedWindow.exceedsTouchSlop(detachedWindow, motionEvent) || (detachedWindow.windowBounds == null)) {
                        return false;
                    }
                    // The session starts from the current windowBounds; the popup controller is
                    // cancelled and slotIndex reset to 0 before the session is stored, and
                    // returning true hands the later events to onTouchEvent.
                    DragSession session = new DragSession(detachedWindow.windowBounds);
                    dragHelper.cancel();
                    detachedWindow.slotIndex = 0;
                    detachedWindow.dragSession = session;
                    return true;
                }
                // The raw screen coordinates of the down are kept on the window, while x and y
                // stay local for the hit tests below.
                detachedWindow.downRawX = motionEvent.getRawX();
                detachedWindow.downRawY = motionEvent.getRawY();
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                ContextProvider contextProvider = (ContextProvider) dragHelper.activeGesture;

                // Drag mode chosen at down: NONE while the popup controller has an active gesture;
                // ANY_DRAG when the window is collapsed or y falls in the top strip of padding
                // plus rowHeight; SIDEWAYS_ONLY elsewhere, except over an EditText or WebView,
                // which keep NONE.
                DragMode mode = DragMode.NONE;
                if (contextProvider == null) {
                    if (!detachedWindow.expanded) {
                        mode = DragMode.ANY_DRAG;
                    } else if (y < detachedWindow.padding + detachedWindow.rowHeight) {
                        mode = DragMode.ANY_DRAG;
                    } else {
                        View view = DetachedWindow.findTouchedView(detachedWindow.container, x, y);
                        // findTouchedView must return a view here; a null result throws
                        // NullPointerException.
                        view.getClass();
                        if (!(view instanceof EditText) && !(view instanceof WebView)) {
                            mode = DragMode.SIDEWAYS_ONLY;
                        }
                    }
                }
                detachedWindow.dragMode = mode;
                // The down is never intercepted, so the children still get it.
                return false;
            default:
                return super.onInterceptTouchEvent(motionEvent);
        }
    }

    /**
     * Kind 0 consumes every event it receives, the down included, so it keeps getting the rest of
     * any gesture that no child took.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                DetachedWindow detachedWindow = (DetachedWindow) owner;
                motionEvent.getClass();
                int actionMasked = motionEvent.getActionMasked();
                if (actionMasked != 1) {
                    if (actionMasked != 2) {
                        if (actionMasked == 3) {
                            // ACTION_CANCEL (3) calls finishDrag, whereas an up (1) calls
                            // commitDrop.
                            DetachedWindow.finishDrag(detachedWindow);
                        }
                    } else {
                        // This starts a drag the same way onInterceptTouchEvent does, for gestures
                        // that reach this view directly; every move then goes to onDrag with raw
                        // screen coordinates, even before the slop is exceeded.
                        if (detachedWindow.dragSession == null && DetachedWindow.exceedsTouchSlop(detachedWindow, motionEvent) && detachedWindow.windowBounds != null) {
                            DragSession session = new DragSession(detachedWindow.windowBounds);
                            DetachedPopupController dragHelper = detachedWindow.popupController;
                            dragHelper.cancel();
                            detachedWindow.slotIndex = 0;
                            detachedWindow.dragSession = session;
                        }
                        detachedWindow.onDrag(motionEvent.getRawX(), motionEvent.getRawY());
                    }
                } else {
                    DetachedWindow.commitDrop(detachedWindow);
                }
                return true;
            default:
                return super.onTouchEvent(motionEvent);
        }
    }
}
