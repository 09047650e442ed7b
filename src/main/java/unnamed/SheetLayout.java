/*
 * Routes key, touch and joystick input for a bottom sheet, keeping only per-gesture flags here and
 * reading or changing everything else on the CapturePillController it is built with. Key events
 * pass in order through a buffering router, the collapsed page-box overlay, a back handler for
 * definitions mode and gamepad focus navigation (GamepadNavigator with its FocusHost), then fall
 * back to normal dispatch. Touches are split between an open popup, the anchor pill, an external
 * touch interceptor and a drag handle that resizes the sheet, dismissing it when released below a
 * fifth of the screen height. Joystick motion updates stick and trigger state on the navigator and
 * keeps a Choreographer frame callback posted while either is held. On API 33 and later a back
 * callback is registered when the view is attached and unregistered when it is detached.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.view.Choreographer;
import android.view.ContextThemeWrapper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class SheetLayout extends FrameLayout {

    /**
     * Controller whose fields this layout reads and writes on every event; assigned once in the
     * constructor.
     */
    public final CapturePillController sheet;
    /**
     * Back callback registered in onAttachedToWindow on API 33 and later, kept so
     * onDetachedFromWindow can unregister that same instance; null when none is registered.
     */
    public SheetBackCallback onBackInvokedCallback;
    /**
     * Set on the first DOWN of a back-type key in definitions mode without a navigator, so the
     * matching UP calls handleBack exactly once and an UP with no recorded DOWN does nothing.
     */
    public boolean backPressed;
    /**
     * dragging means the DOWN of a collapsed-sheet gesture landed at or below the handle line;
     * dragStarted means upward movement has passed touch slop; downHandled records whether the
     * children handled the ACTION_DOWN, and is checked on UP to decide whether to clear a pending
     * lookup.
     */
    public boolean dragging, dragStarted, downHandled;
    /**
     * Latched when the touch interceptor consumes an event and cleared on UP or CANCEL; while set,
     * every event of the gesture goes to the interceptor and the children see none.
     */
    public boolean consumingTouch;
    /**
     * Snapshot of sheet.collapsed taken at ACTION_DOWN, so a whole gesture stays in one branch
     * even if the sheet changes state partway through.
     */
    public boolean initialState;
    /**
     * Raw screen Y of the DOWN that began a collapsed-sheet drag; downRawY minus the current raw Y
     * is positive when the finger moves up.
     */
    public float downRawY;

    /**
     * Every key event passes through this first: while it is buffering, events are queued and
     * reported as consumed, otherwise each event is tracked and then dispatched below.
     */
    public final Finishable keyRouter = new Finishable(17);

    public SheetLayout(CapturePillController sheet, ContextThemeWrapper wrapper) {
        super(wrapper);
        this.sheet = sheet;
    }

    /**
     * Offers ev to the sheet's touch interceptor, but only when getFocusTarget() is NOTHING. A
     * true result sets consumingTouch, so dispatchTouchEvent sends the rest of the gesture
     * straight to the interceptor. Returns false when there is no interceptor, when a focus target
     * is set, or when the interceptor declines.
     */
    public final boolean interceptTouch(MotionEvent ev) {
        CapturePillController sh = this.sheet;
        EventHandler handler = sh.touchInterceptor;
        if (handler != null && sh.getFocusTarget() == WindowInsets2.NOTHING) {
            Boolean consumed = (Boolean) handler.handle(ev);
            if (consumed) {
                consumingTouch = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        Finishable g = this.keyRouter;
        if (g.isBuffering()) {
            g.enqueue(event);
            return true;
        }
        g.track(event);

        CapturePillController sh = this.sheet;

        // While collapsed, the page-box overlay gets the first claim on every key.
        if (sh.collapsed && sh.pageBoxes.handleKeyEvent(event)) {
            return true;
        }

        // Without a navigator, definitions mode swallows Back, B and Escape on both DOWN and UP.
        // Auto-repeated DOWNs do not re-arm backPressed. Every other key falls through to the
        // later stages.
        if (sh.gamepadNavigator == null && sh.isDefinitionsMode()) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_BUTTON_B:
                case KeyEvent.KEYCODE_ESCAPE:
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (event.getRepeatCount() == 0) backPressed = true;
                    } else if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (backPressed) {
                            backPressed = false;
                            CapturePillController.handleBack(sh);
                        }
                    }
                    return true;
            }
        }

        // With a navigator, each DOWN handled below records its key code in pressedKeys. An UP is
        // handled here only if its key was recorded, so a release whose press went to the view
        // hierarchy is passed on to super as well.
        final GamepadNavigator ctrl = sh.gamepadNavigator;
        if (ctrl != null) {
            // Collapsed-state focus item: an activate key first moves focus here, and activating
            // again while it is focused shows the pill.
            final Marker marker = Marker.First;
            Set pressed = ctrl.pressedKeys;
            FocusHost builder = ctrl.host;
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // remove() reports whether the key code, boxed to Integer, was in the set, and it
                // also clears the entry for the next press.
                if (!pressed.remove(event.getKeyCode())) {
                    return super.dispatchKeyEvent(event);
                }
                // Back-type keys act on release. The DOWN was only recorded, so the UP calls
                // handleBack on the host's owner.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_B || event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE) {
                    CapturePillController.handleBack((CapturePillController) builder.owner);
                    return true;
                }
                int keyCode = event.getKeyCode();
                // An activate key finishes the press that the DOWN began on pressedView for
                // key-forwarding items. pressedView is cleared before onKeyUp so the next DOWN can
                // start a new press. A recorded UP of any other key is swallowed.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_BUTTON_A || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    final View v = ctrl.pressedView;
                    if (v != null) {
                        ctrl.pressedView = null;
                        KeyEvent routed;
                        // Gamepad A is rebuilt as DPAD_CENTER with every other field copied, so
                        // the target view receives a key code it handles as a click.
                        if (event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_A) {
                            routed = new KeyEvent(event.getDownTime(), event.getEventTime(), event.getAction(), KeyEvent.KEYCODE_DPAD_CENTER, event.getRepeatCount(), event.getMetaState(), event.getDeviceId(), event.getScanCode(), event.getFlags(), event.getSource());
                        } else {
                            routed = event;
                        }
                        v.onKeyUp(routed.getKeyCode(), routed);
                    }
                    return true;
                }
                return true;
            } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                    case KeyEvent.KEYCODE_BUTTON_B:
                    case KeyEvent.KEYCODE_ESCAPE:
                        // Only the first DOWN records the key. Repeats are swallowed without being
                        // recorded, and the UP still matches because the set holds the key once.
                        if (event.getRepeatCount() == 0) {
                            pressed.add(event.getKeyCode());
                        }
                        return true;

                    default:
                        int keyCode = event.getKeyCode();
                        CapturePillController sh1 = (CapturePillController) builder.owner;
                        // While a focus target is set, gamepad navigation steps aside and the view
                        // hierarchy handles the key.
                        boolean noLookup = sh1.getFocusTarget() == WindowInsets2.NOTHING;
                        if (!noLookup) {
                            return super.dispatchKeyEvent(event);
                        }
                        Direction dir = null;
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_DPAD_UP:    dir = Direction.UP;    break;
                            case KeyEvent.KEYCODE_DPAD_DOWN:  dir = Direction.DOWN;  break;
                            case KeyEvent.KEYCODE_DPAD_LEFT:  dir = Direction.LEFT;  break;
                            case KeyEvent.KEYCODE_DPAD_RIGHT: dir = Direction.RIGHT; break;
                        }
                        boolean isActivate = keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                                || keyCode == KeyEvent.KEYCODE_ENTER
                                || keyCode == KeyEvent.KEYCODE_BUTTON_A
                                || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER;
                        // Keys that are neither D-pad directions nor activate keys go to the
                        // hierarchy unrecorded, so their UP also reaches super because remove()
                        // fails.
                        if (dir == null && !isActivate) {
                            return super.dispatchKeyEvent(event);
                        }

                        // Collapsed: only the first DOWN acts. For example, pressing A while a
                        // word is focused moves focus to Marker.First, and pressing A again or any
                        // D-pad direction calls onPillShown. The key is recorded even on repeats.
                        if (sh1.collapsed) {
                            if (event.getRepeatCount() == 0) {
                                if (dir == null && !Equality.areEqual(ctrl.focusedItem, marker)) {
                                    ctrl.focusedItem = marker;
                                    ctrl.updateFocus();
                                } else {
                                    CapturePillController.onPillShown(sh1);
                                }
                            }
                            pressed.add(event.getKeyCode());
                            return true;
                        }

                        // When a popup is showing but has no default items, navigation is blocked:
                        // the key is swallowed and recorded.
                        if (sh1.popupStack.isShowing()) {
                            ViewFactory pc = sh1.popupStack.popupContent;
                            Collection entries = pc != null ? pc.getDefaultItems() : null;
                            boolean hasEntries = entries != null && !entries.isEmpty();
                            if (!hasEntries) {
                                pressed.add(event.getKeyCode());
                                return true;
                            }
                        }

                        if (dir != null) {
                            // Stops any running repeat before a discrete move. With nothing
                            // focused, focus is reset instead of moved.
                            ctrl.stopRepeat();
                            FocusItem cur = ctrl.focusedItem;
                            if (cur == null) {
                                ctrl.resetFocus();
                            } else {
                                Rect hr = ctrl.focusRect;
                                // Horizontal moves between words follow the original text's
                                // paragraph direction, so in right-to-left text Right steps to the
                                // previous index. Example: word 3 is focused, the text is RTL and
                                // Right is pressed, giving step false and cand 2; if 2 is below
                                // wordCount and getWordRect fills hr, focus moves to word 2.
                                if (cur instanceof WordIndex && (dir == Direction.LEFT || dir == Direction.RIGHT)) {
                                    boolean goRight = dir == Direction.RIGHT;
                                    TranslationPanel tt = sh1.resultCards;
                                    TextView otv = tt != null ? tt.originalText : null;
                                    Layout lay = otv != null ? otv.getLayout() : null;
                                    boolean rtl = lay != null && lay.getParagraphDirection(0) == Layout.DIR_RIGHT_TO_LEFT;
                                    boolean step = goRight != rtl;
                                    int idx = ((WordIndex)cur).index;
                                    int cand = step ? idx + 1 : idx - 1;
                                    // getWordRect writes into the navigator's shared focusRect.
                                    // When the candidate is out of range or has no rect, the code
                                    // falls back to the spatial search below.
                                    if (cand >= 0 && cand < builder.wordCount() && builder.getWordRect(cand, hr)) {
                                        ctrl.moveFocus(new WordIndex(cand), hr);
                                        pressed.add(event.getKeyCode());
                                        return true;
                                    }
                                }
                                // focusCandidates holds (FocusItem, Rect) pairs. The current item
                                // is found by equality, and if it is not among them, focus is
                                // reset.
                                ArrayList items = ctrl.focusCandidates();
                                int selIdx = -1;
                                int li = 0;
                                for (Object o : items) {
                                    if (Equality.areEqual(((Pair2)o).first, cur)) {
                                        selIdx = li;
                                        break;
                                    }
                                    li++;
                                }
                                if (selIdx < 0) {
                                    ctrl.resetFocus();
                                } else {
                                    Rect selR = (Rect)((Pair2)items.get(selIdx)).second;
                                    FocusTarget selT = new FocusTarget(selR.left, selR.top, selR.right, selR.bottom);
                                    // FocusTargets are built in the same order as items, so the
                                    // index that findNearest returns selects directly into items.
                                    // sizeOrDefault only sets the initial capacity.
                                    ArrayList targets = new ArrayList(CollectionSizing.sizeOrDefault(items, 10));
                                    for (Object o : items) {
                                        Rect r = (Rect)((Pair2)o).second;
                                        targets.add(new FocusTarget(r.left, r.top, r.right, r.bottom));
                                    }
                                    Integer nearestIdx = FocusSearch.findNearest(selT, targets, dir);
                                    // No candidate lies in that direction. Something happens only
                                    // for UP in definitions mode when no popup items exist: focus
                                    // jumps from the sheet's top edge to the nearest page box
                                    // above it.
                                    if (nearestIdx == null) {
                                        if (dir == Direction.UP) {
                                            ViewFactory pc = sh1.popupStack.popupContent;
                                            boolean popupOpen = pc != null && pc.getDefaultItems() != null;
                                            if (!popupOpen) {
                                                Rect rr = (Rect)((Pair2)items.get(selIdx)).second;
                                                int[] loc = builder.anchorLocation;
                                                boolean definitionsMode = sh1.isDefinitionsMode();
                                                BoxOverlayView bov = sh1.pageBoxes;
                                                View bottomAppBar = sh1.sheetView;
                                                if (definitionsMode) {
                                                    View defPanel = sh1.rootView;
                                                    // The sheet's visual top is rootView's screen Y plus
                                                    // sheetView's top and translation. The probe is a
                                                    // zero-height target at that Y spanning the focused
                                                    // rect's left and right. Example: rect left 40,
                                                    // right 200 and a visual top of 900 give the probe
                                                    // (40, 900, 200, 900).
                                                    defPanel.getLocationOnScreen(loc);
                                                    int panelTop = loc[1];
                                                    float sheetTop = bottomAppBar.getTop() + panelTop;
                                                    int topAbs = (int)(bottomAppBar.getTranslationY() + sheetTop);
                                                    FocusTarget cur2 = new FocusTarget(rr.left, topAbs, rr.right, topAbs);
                                                    Iterable<Rect> rects = bov.getBoxRects();
                                                    ArrayList boxT = new ArrayList(CollectionSizing.sizeOrDefault(rects, 10));
                                                    for (Rect r : rects) {
                                                        boxT.add(new FocusTarget(r.left, r.top, r.right, r.bottom));
                                                    }
                                                    Integer idx = FocusSearch.findNearest(cur2, boxT, Direction.UP);
                                                    if (idx != null) {
                                                        int boxIdx = idx;
                                                        // When a box is found, capture resumes if it was
                                                        // idle. The box is highlighted only while the
                                                        // highlight controller exists, is open and the index
                                                        // is within its boxes. The navigator's own highlight
                                                        // is then cleared, so focus visibly leaves the
                                                        // sheet.
                                                        CapturePillController.resumeIfIdle(sh1);
                                                        DefinitionBoxesController hc = bov.highlightController;
                                                        if (hc != null && !hc.closed && boxIdx >= 0 && boxIdx < hc.boxes.size()) {
                                                            hc.highlighted = idx;
                                                            hc.spotlightView.setHighlight(idx);
                                                        }
                                                        ctrl.clearHighlight();
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Regular spatial move to the nearest candidate, handing
                                        // over its rect as the new focus rect.
                                        int ni = nearestIdx;
                                        ctrl.moveFocus((FocusItem)((Pair2)items.get(ni)).first, (Rect)((Pair2)items.get(ni)).second);
                                    }
                                }
                            }
                        } else {
                            // Activate keys act only on the first DOWN; repeats are recorded but
                            // do nothing.
                            if (event.getRepeatCount() == 0) {
                                FocusItem cur3 = ctrl.focusedItem;
                                if (cur3 == null) {
                                    ctrl.resetFocus();
                                } else if (cur3 instanceof FocusableItem) {
                                    FocusableItem vfi = (FocusableItem) cur3;
                                    View target = vfi.view;
                                    if (!target.isShown()) {
                                        ctrl.resetFocus();
                                    } else if (vfi.forwardsKeys) {
                                        if (ctrl.pressedView == null) {
                                            ctrl.pressedView = target;
                                            KeyEvent routed;
                                            if (event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_A) {
                                                routed = new KeyEvent(event.getDownTime(), event.getEventTime(), event.getAction(), KeyEvent.KEYCODE_DPAD_CENTER, event.getRepeatCount(), event.getMetaState(), event.getDeviceId(), event.getScanCode(), event.getFlags(), event.getSource());
                                            } else {
                                                routed = event;
                                            }
                                            target.onKeyDown(routed.getKeyCode(), routed);
                                        }
                                    } else {
                                        ClickAction act = vfi.clickAction;
                                        if (act != null) {
                                            act.handler.onClick(act.item, act.position);
                                        } else {
                                            target.performClick();
                                        }
                                    }
                                } else if (cur3 instanceof WordIndex) {
                                    // For a focused word, the tap group at that flat index is
                                    // looked up; getOrNull yields null when the index is out of
                                    // range. Translation of the group, starting at its range
                                    // start, is requested only while the sheet is interactive.
                                    int flatIdx = ((WordIndex)cur3).index;
                                    OverlayPresenter op = sh1.translationPanel;
                                    if (op != null) {
                                        List groups = op.groups;
                                        TapSpan tg = groups != null ? (TapSpan) ListAccess.getOrNull(flatIdx, groups) : null;
                                        if (tg != null) {
                                            int groupStart = tg.range.start;
                                            if (sh1.interactive) {
                                                OverlayPresenter op2 = sh1.translationPanel;
                                                if (op2 != null) {
                                                    op2.requestGroupTranslation(groupStart, true);
                                                }
                                            }
                                        }
                                    }
                                } else if (cur3.equals(Marker.Second)) {
                                    CapturePillController.resumeIfIdle(sh1);
                                } else if (cur3.equals(marker)) {
                                    ctrl.resetFocus();
                                } else {
                                    ThrowHelper.throwAssertionError();
                                    return false;
                                }
                            }
                        }
                        // Each DOWN handled in this branch records its key, so the matching UP is
                        // claimed by the UP branch above.
                        pressed.add(event.getKeyCode());
                        return true;
                }
            }
        }
        if (super.dispatchKeyEvent(event)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // The masked action is saved once for the shared bookkeeping at the end, which runs
        // whichever branch handled the event.
        int orig = ev.getActionMasked();
        // Each gesture starts by snapshotting the collapsed state and forgetting whether the
        // previous DOWN was handled.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.initialState = sheet.collapsed;
            this.downHandled = false;
        }
        boolean handled1;

        CapturePillController sh = this.sheet;
        PopupController popup = sh.popupStack;
        View bottomAppBar = sh.sheetView;

        // While a popup is showing, the children get every event, and the DOWN result is kept for
        // the UP check at the end.
        if (popup.isShowing()) {
            handled1 = super.dispatchTouchEvent(ev);
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                this.downHandled = handled1;
            }
        } else {
            // The DOWN's position against the visible anchor pill's bounds (left and top
            // inclusive, right and bottom exclusive) decides, for the whole gesture, whether the
            // children get it. The flag lives on the controller and is cleared on UP or CANCEL.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                View bubble = sh.anchorPill;
                boolean inBubble = bubble.getVisibility() == View.VISIBLE
                        && ev.getX() >= bubble.getLeft()
                        && ev.getX() < bubble.getRight()
                        && ev.getY() >= bubble.getTop()
                        && ev.getY() < bubble.getBottom();
                sh.touchInBubble = inBubble;
            }
            if (sh.touchInBubble) {
                if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    sh.touchInBubble = false;
                }
                handled1 = super.dispatchTouchEvent(ev);
            } else if (this.consumingTouch) {
                // The interceptor claimed this gesture earlier, so it receives every remaining
                // event and the result is always true.
                EventHandler handler = sh.touchInterceptor;
                if (handler != null) {
                    handler.handle(ev);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    this.consumingTouch = false;
                }
                handled1 = true;
            } else {
                // A DOWN above the sheet's visual top, or any DOWN while the sheet is hidden, that
                // lands near a recognized box is offered to the interceptor first. If the
                // interceptor takes it, the scrolling bookkeeping is done here and the method
                // returns early, skipping the shared tail.
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if (sh.sheetHidden || ev.getY() < bottomAppBar.getTop() + bottomAppBar.getTranslationY()) {
                        BoxOverlayView bov = sh.pageBoxes;
                        float x = ev.getX();
                        float y = ev.getY();
                        DefinitionBoxesController hc = bov.highlightController;
                        // Hit radius around the recognized boxes scales with density
                        if (hc != null && LabelPlacer.findNearest(hc.boxes, x, y, hc.density * 24.0f) != null) {
                            if (interceptTouch(ev)) {
                                handled1 = true;
                                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && handled1) {
                                    boolean start = sh.isCollapsed();
                                    sh.scrolling = true;
                                    sh.resumeAnimation(start);
                                }
                                if (ev.getActionMasked() == MotionEvent.ACTION_UP && this.downHandled) {
                                    sh.clearPendingLookup();
                                }
                                if (ev.getActionMasked() != MotionEvent.ACTION_UP && ev.getActionMasked() != MotionEvent.ACTION_CANCEL) {
                                    return handled1;
                                }
                                boolean end = sh.isCollapsed();
                                sh.scrolling = false;
                                sh.resumeAnimation(end);
                                return handled1;
                            }
                        }
                    }
                }

                boolean sheetActive;
                // ACTION_OUTSIDE comes without a DOWN from this gesture, so initialState may be
                // stale; the live collapsed flag is used instead.
                if (ev.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
                    sheetActive = sh.collapsed;
                } else {
                    sheetActive = this.initialState;
                }

                // Sheet expanded at gesture start: the handle band runs from dp(26) above the
                // sheet's visual top to dp(30) below it. Example: top 800, dp(26) = 78 and dp(30)
                // = 90 give a band from 722 to 890. A DOWN there starts a resize from the current
                // height.
                if (!sheetActive) {
                    int action = ev.getActionMasked();
                    // Set when the sheet handles the event itself instead of the children
                    boolean consumedBySheet = false;
                    if (action == MotionEvent.ACTION_DOWN) {
                        float top = bottomAppBar.getTop() + bottomAppBar.getTranslationY();
                        float handleY = top - sh.dp(26);
                        float handleBottomY = top + sh.dp(30);
                        if (ev.getY() >= handleY && ev.getY() <= handleBottomY) {
                            float rowY = ev.getRawY();
                            sh.touchTracking = true;
                            sh.lastTouchY = rowY;
                            sh.dragStartHeight = sh.sheetHeight;
                            consumedBySheet = true;
                        } else if (ev.getY() < handleY || ev.getY() > bottomAppBar.getBottom() + bottomAppBar.getTranslationY()) {
                            if (!interceptTouch(ev) && !sh.keepOpen) {
                                sh.hide();
                            }
                            consumedBySheet = true;
                        }
                    } else if (action == MotionEvent.ACTION_MOVE) {
                        // Resize while tracking. lastTouchY keeps the DOWN's raw Y, so desired =
                        // start height + upward travel, clamped to at most 90% of the screen, then
                        // to at most max(contentHeight, sheetHeight), then to at least minH, which
                        // is applied last and wins. Example: screen 2000, start 800, finger 300 up
                        // gives 1100, the ceiling is 1800, content 1000 caps it at 1000, and the
                        // 400 minimum leaves 1000.
                        if (sh.touchTracking) {
                            float rawY1 = ev.getRawY();
                            int pin = (int)(sh.lastTouchY - rawY1);
                            int minH;
                            if (sh.getFocusTarget() != WindowInsets2.NOTHING) {
                                minH = (int)((float)sh.screenHeight * 0.2f);
                            } else {
                                minH = sh.collapsedHeight();
                            }
                            int desired = sh.dragStartHeight + pin;
                            int maxH = sh.screenHeight;
                            if (maxH <= 0) {
                                if (desired < 0) desired = 0;
                            } else {
                                int floor2 = (int)((float)maxH * 0.0f);
                                int ceil2 = (int)((float)maxH * 0.9f);
                                if (ceil2 < floor2) ceil2 = floor2;
                                desired = Clamping.clamp(desired, floor2, ceil2);
                            }
                            int peak = Math.max(sh.contentHeight, sh.sheetHeight);
                            if (desired > peak) desired = peak;
                            if (desired < minH) desired = minH;
                            sh.setSheetHeight(desired);
                            // Text size is recomputed only while the sheet is at least a fifth of
                            // the screen height.
                            if (sh.sheetHeight >= (int)((float)sh.screenHeight * 0.2f)) {
                                sh.updateTextSize();
                            }
                            consumedBySheet = true;
                        }
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        // On release, a sheet under a fifth of the screen height is dismissed, a
                        // changed height retries the capture, and an unchanged height does nothing
                        // more.
                        if (sh.touchTracking) {
                            sh.touchTracking = false;
                            int height = sh.sheetHeight;
                            if (height < (int)((float)sh.screenHeight * 0.2f)) {
                                sh.dismiss();
                            } else if (height != sh.dragStartHeight) {
                                sh.retryCapture();
                            }
                            consumedBySheet = true;
                        }
                    } else if (action == MotionEvent.ACTION_OUTSIDE) {
                        if (!sh.keepOpen) {
                            sh.hide();
                        }
                        consumedBySheet = true;
                    }
                    // Events the sheet did not handle itself go to the children, and a DOWN's
                    // result is kept for the UP check.
                    if (consumedBySheet) {
                        handled1 = true;
                    } else {
                        handled1 = super.dispatchTouchEvent(ev);
                        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            this.downHandled = handled1;
                        }
                    }
                } else {
                    // Sheet collapsed at gesture start: a DOWN at or below dp(26) above the
                    // sheet's visual top may become a drag. A DOWN higher up goes to the
                    // interceptor, and if it declines and keepOpen is false, capture is reset and
                    // the sheet hides.
                    int action = ev.getActionMasked();
                    if (action == MotionEvent.ACTION_DOWN) {
                        float top = bottomAppBar.getTop() + bottomAppBar.getTranslationY();
                        if (ev.getY() >= top - sh.dp(26)) {
                            this.dragging = true;
                            this.dragStarted = false;
                            this.downRawY = ev.getRawY();
                        } else if (!interceptTouch(ev) && !sh.keepOpen) {
                            sh.resetCapture();
                            sh.hide();
                        }
                    } else if (action == MotionEvent.ACTION_MOVE) {
                        // A drag starts only after the finger moves up by more than touchSlop;
                        // downward movement never starts one. Starting it clears the navigator's
                        // highlight so gamepad focus does not linger during the drag.
                        if (this.dragging) {
                            float dy = this.downRawY - ev.getRawY();
                            if (!this.dragStarted && dy > (float) sh.touchSlop) {
                                this.dragStarted = true;
                                GamepadNavigator mc = sh.gamepadNavigator;
                                if (mc != null) mc.clearHighlight();
                            }
                            if (this.dragStarted) {
                                // Height grows from the collapsed height by the upward travel and
                                // is clamped like the expanded drag, but with the collapsed height
                                // as the floor. Example: collapsed 300, dy 400 and screen 2000
                                // give 700 if contentHeight or sheetHeight is at least 700.
                                int desired = sh.collapsedHeight() + (int) dy;
                                int maxH = sh.screenHeight;
                                if (maxH <= 0) {
                                    if (desired < 0) desired = 0;
                                } else {
                                    int floor = (int) ((float) maxH * 0.0f);
                                    int ceil = (int) ((float) maxH * 0.9f);
                                    if (ceil < floor) ceil = floor;
                                    desired = Clamping.clamp(desired, floor, ceil);
                                }
                                int peak = Math.max(sh.contentHeight, sh.sheetHeight);
                                if (desired > peak) desired = peak;
                                int collapsed0 = sh.collapsedHeight();
                                if (desired < collapsed0) desired = collapsed0;
                                sh.setSheetHeight(desired);
                                if (desired >= (int) ((float) sh.screenHeight * 0.2f)) {
                                    sh.updateTextSize();
                                }
                            }
                        }
                    } else if (action == MotionEvent.ACTION_OUTSIDE) {
                        if (!sh.keepOpen) {
                            sh.resetCapture();
                            sh.hide();
                        }
                    }
                    // On release after a real drag, with no height animation running, a sheet at
                    // least a fifth of the screen height is kept and capture retried, otherwise
                    // dismissed. An UP that never passed slop counts as a tap and shows the pill;
                    // a CANCEL does not.
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        if (this.dragging) {
                            this.dragging = false;
                            if (this.dragStarted) {
                                if (!(sh.heightAnimator != null && sh.heightAnimator.isRunning())) {
                                    if (sh.sheetHeight >= (int) ((float) sh.screenHeight * 0.2f)) {
                                        sh.retryCapture();
                                    } else {
                                        sh.dismiss();
                                    }
                                }
                            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                                CapturePillController.onPillShown(sh);
                            }
                            this.dragStarted = false;
                        }
                    }
                    // In the collapsed branch every event is claimed and the children receive
                    // none.
                    handled1 = true;
                }
            }
        }

        // Shared tail: a handled DOWN marks scrolling and resumes the animation for the current
        // collapsed state, an UP after a handled DOWN clears any pending lookup, and UP or CANCEL
        // ends scrolling. The start and end calls run in pairs for each gesture.
        if (orig == MotionEvent.ACTION_DOWN && handled1) {
            boolean start = sh.isCollapsed();
            sh.scrolling = true;
            sh.resumeAnimation(start);
        }
        if (orig == MotionEvent.ACTION_UP && this.downHandled) {
            sh.clearPendingLookup();
        }
        if (orig == MotionEvent.ACTION_UP || orig == MotionEvent.ACTION_CANCEL) {
            boolean end = sh.isCollapsed();
            sh.scrolling = false;
            sh.resumeAnimation(end);
        }
        return handled1;
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        // Analog sticks drive navigation only with a navigator, only for joystick MOVE events and
        // only with no focus target and no popup showing. Events with a non-zero hat axis go to
        // super.
        final GamepadNavigator mc = this.sheet.gamepadNavigator;
        if (mc != null) {
            FrameCallbackDispatcher frameDispatcher = mc.frameCallback;
            FocusHost builder = mc.host;
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                    && (event.getSource() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK
                    && ((CapturePillController) builder.owner).getFocusTarget() == WindowInsets2.NOTHING
                    && !((CapturePillController) builder.owner).popupStack.isShowing()) {
                float hatX = event.getAxisValue(MotionEvent.AXIS_HAT_X);
                if (hatX == 0.0f && event.getAxisValue(MotionEvent.AXIS_HAT_Y) == 0.0f) {
                    InputDevice device = event.getDevice();
                    float floor1;
                    if (device == null || device.getMotionRange(MotionEvent.AXIS_Y, event.getSource()) == null) {
                        floor1 = 0f;
                    } else {
                        InputDevice.MotionRange r = device.getMotionRange(MotionEvent.AXIS_Y, event.getSource());
                        floor1 = r != null ? r.getFlat() : 0f;
                    }
                    // Dead zones are at least 0.2 even if the device reports less
                    mc.stickDeadZone = Math.max(floor1, 0.2f);
                    float stickX = event.getAxisValue(MotionEvent.AXIS_X);
                    float stickY = event.getAxisValue(MotionEvent.AXIS_Y);
                    boolean dpadPress = Math.abs(stickY) > mc.stickDeadZone;
                    // Uses RZ as the scroll axis when the device reports a range for it, otherwise
                    // RY, with the same dead-zone rule.
                    int scrollAxis  = (device != null && device.getMotionRange(MotionEvent.AXIS_RZ, event.getSource()) != null)
                            ? MotionEvent.AXIS_RZ : MotionEvent.AXIS_RY;
                    float floor2;
                    if (device != null && device.getMotionRange(scrollAxis, event.getSource()) != null) {
                        InputDevice.MotionRange r = device.getMotionRange(scrollAxis, event.getSource());
                        floor2 = r != null ? r.getFlat() : 0f;
                    } else {
                        floor2 = 0f;
                    }
                    mc.triggerDeadZone = Math.max(floor2, 0.2f);
                    float scrollValue = event.getAxisValue(scrollAxis);
                    boolean scrollMove = Math.abs(scrollValue) > mc.triggerDeadZone;
                    // The previous active state is read before the new values are stored, so
                    // releasing the stick past its dead zone is seen once and reported through
                    // onStickReleased.
                    boolean wasStickActive = mc.stickActive;
                    boolean wasMovement = wasStickActive || mc.triggerActive;
                    mc.stickActive = dpadPress;
                    mc.stickValue = stickY;
                    mc.triggerActive = scrollMove;
                    mc.triggerValue = scrollValue;
                    if (wasStickActive && !dpadPress) {
                        builder.onStickReleased();
                    }
                    // While the stick or trigger is outside its dead zone, one frame callback
                    // stays posted, guarded by frameCallbackPosted and stamped with a start time.
                    // Once both are back inside, the callback is removed. The event is still
                    // consumed on the first event after movement ends, or when X is outside the
                    // stick dead zone.
                    if (dpadPress || scrollMove) {
                        if (!mc.frameCallbackPosted) {
                            mc.frameCallbackPosted = true;
                            mc.lastFrameTimeNanos = System.nanoTime();
                            Choreographer.getInstance().postFrameCallback(frameDispatcher);
                        }
                        return true;
                    }
                    if (mc.frameCallbackPosted) {
                        mc.frameCallbackPosted = false;
                        Choreographer.getInstance().removeFrameCallback(frameDispatcher);
                    }
                    if (wasMovement || Math.abs(stickX) > mc.stickDeadZone) {
                        return true;
                    }
                }
            }
        }
        if (super.onGenericMotionEvent(event)) {
            return true;
        }
        return false;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration goes through BackCallbackCompat2, and the callback is stored for
        // unregistering on detach.
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedDispatcher dispatcher = findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                SheetBackCallback cb = new SheetBackCallback(this, sheet);
                BackCallbackCompat2.registerSheetCallback(dispatcher, cb);
                this.onBackInvokedCallback = cb;
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // The field is cleared before unregistering, so a second detach finds nothing to remove.
        // super.onDetachedFromWindow runs last, after the dispatcher lookup.
        if (Build.VERSION.SDK_INT >= 33) {
            SheetBackCallback cb = this.onBackInvokedCallback;
            if (cb == null) {
                cb = null;
            }
            if (cb != null) {
                SheetBackCallback captured = cb;
                this.onBackInvokedCallback = null;
                OnBackInvokedDispatcher dispatcher = findOnBackInvokedDispatcher();
                if (dispatcher != null) {
                    dispatcher.unregisterOnBackInvokedCallback(captured);
                }
            }
        }
        super.onDetachedFromWindow();
    }
}
