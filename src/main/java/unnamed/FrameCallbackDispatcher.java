/*
 * Choreographer frame callback that drives analog scrolling for four kinds of owner, chosen by the
 * kind number: a GamepadNavigator moving a CapturePillController sheet, a WordLookupView, a
 * WindowCallbackWrapper and, for any other kind, a GestureTracker. Each branch runs only while its
 * owner's flag is set. It measures the time since the owner's stored last frame time and turns the
 * axis value past its dead zone into a 0 to 1 speed. It then scrolls by sign times speed times 700
 * times a density factor times the elapsed seconds, stores the new frame time and reposts itself.
 * Clearing the flag ends the loop, because nothing reposts the callback.
 */
package unnamed;

import android.app.Activity;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public FrameCallbackDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        int direction;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                GamepadNavigator overlayController = (GamepadNavigator) obj;
                float scrollMultiplier = overlayController.speed;
                FocusHost dependencyBuilder = overlayController.host;
                if (overlayController.frameCallbackPosted) {
                    // Any focus target or a dismissed sheet ends stick control: both inputs are
                    // marked inactive, the callback is removed, the host is stopped and no new
                    // frame is posted.
                    if (((CapturePillController) dependencyBuilder.owner).getFocusTarget() != SheetState.NOTHING || ((CapturePillController) dependencyBuilder.owner).dismissed) {
                        overlayController.stickActive = false;
                        overlayController.triggerActive = false;
                        if (overlayController.frameCallbackPosted) {
                            overlayController.frameCallbackPosted = false;
                            Choreographer.getInstance().removeFrameCallback(overlayController.frameCallback);
                        }
                        dependencyBuilder.stop();
                    } else {
                        // Elapsed time is clamped to 0 to 0.05 s, so a long gap moves no more than
                        // 50 ms worth: at 60 fps dt is about 0.0167, while a 300 ms stall still
                        // counts as 0.05.
                        float dt = MathUtil.clamp((frameTimeNanos - overlayController.lastFrameTimeNanos) / 1.0E9f, 0.0f, 0.05f);
                        overlayController.lastFrameTimeNanos = frameTimeNanos;
                        if (overlayController.stickActive) {
                            // Dead-zone mapping: stickValue 0.6 with dead zone 0.2 gives (0.6 -
                            // 0.2) / 0.8 = 0.5; values inside the dead zone clamp to 0, and full
                            // deflection gives 1.
                            float speedMult = MathUtil.clamp((Math.abs(overlayController.stickValue) - overlayController.stickDeadZone) / (1.0f - overlayController.stickDeadZone), 0.0f, 1.0f);
                            // The sign is inverted, so a positive stick value lowers the sheet
                            // height; with speed 0.5, multiplier 1 and dt 0.0167 the delta is
                            // about -5.8 before rounding.
                            int scrollDelta = FloatRounder.round((-Math.signum(overlayController.stickValue)) * speedMult * 700.0f * scrollMultiplier * dt);
                            CapturePillController capturePillController = (CapturePillController) dependencyBuilder.owner;
                            if (!capturePillController.destroyed && !capturePillController.dismissed) {
                                // The first moving frame opens a drag, recording the start height
                                // and expanded state once, so later frames continue the same drag.
                                if (!capturePillController.dragging) {
                                    boolean wasCollapsedBeforeDrag = capturePillController.isCollapsed();
                                    capturePillController.dragging = true;
                                    capturePillController.resumeAnimation(wasCollapsedBeforeDrag);
                                    capturePillController.wasExpanded = capturePillController.collapsed;
                                    capturePillController.dragStartHeight = capturePillController.sheetHeight;
                                }
                                // Growing the sheet while collapsed cancels the controller's own
                                // gamepad navigator, if it has one.
                                if (capturePillController.collapsed && scrollDelta > 0) {
                                    GamepadNavigator flingController = capturePillController.gamepadNavigator;
                                    if (flingController != null) {
                                        flingController.cancel();
                                    }
                                }
                                // Lower bound: 20% of screen height when a focus target is set,
                                // otherwise the collapsed height.
                                int minH = capturePillController.getFocusTarget() != SheetState.NOTHING ? (int) (capturePillController.screenHeight * 0.2f) : capturePillController.getCollapsedHeight();
                                int newH = capturePillController.sheetHeight + scrollDelta;
                                int maxH = capturePillController.screenHeight;
                                // Unknown screen height only keeps the value non-negative.
                                // Otherwise it is held between 0 and 90%; screenHeight 1000 gives
                                // 0 to 900.
                                if (maxH <= 0) {
                                    if (newH < 0) {
                                        newH = 0;
                                    }
                                } else {
                                    int floor = (int) (maxH * 0.0f);
                                    int ceil = (int) (maxH * 0.9f);
                                    if (ceil < floor) {
                                        ceil = floor;
                                    }
                                    newH = MathUtil.clampInt(newH, floor, ceil);
                                }
                                // Never grows past contentHeight. If already above it, the height can
                                // only shrink.
                                int limit = Math.max(capturePillController.contentHeight, capturePillController.sheetHeight);
                                if (newH > limit) {
                                    newH = limit;
                                }
                                // The lower bound is applied last, so it wins over both the 90%
                                // cap and the content limit: screenHeight 1000, collapsed height
                                // 150, sheetHeight 200 and delta -80 give newH 120, which is
                                // raised to 150.
                                capturePillController.applyOffset(newH >= minH ? newH : minH);
                                // Reaching 20% of screen height triggers the threshold handler on
                                // every frame that stays at or above it.
                                if (capturePillController.sheetHeight >= (int) (capturePillController.screenHeight * 0.2f)) {
                                    capturePillController.onOffsetThresholdReached();
                                }
                            }
                        }
                        // Trigger input scrolls the result list only while the sheet is not
                        // collapsed, and it keeps the axis sign, unlike the stick.
                        if (overlayController.triggerActive && !((CapturePillController) dependencyBuilder.owner).collapsed) {
                            float speedMult2 = MathUtil.clamp((Math.abs(overlayController.triggerValue) - overlayController.triggerDeadZone) / (1.0f - overlayController.triggerDeadZone), 0.0f, 1.0f);
                            int scrollDelta2 = FloatRounder.round(Math.signum(overlayController.triggerValue) * speedMult2 * 700.0f * scrollMultiplier * dt);
                            ((CapturePillController) dependencyBuilder.owner).resultScroll.scrollBy(0, scrollDelta2);
                        }
                        // Reposting happens even when neither input is active, so the loop runs
                        // until frameCallbackPosted is cleared or the stop branch above runs.
                        Choreographer.getInstance().postFrameCallback(this);
                    }
                }
                return;
            case 1:
                WordLookupView wordLookupView = (WordLookupView) obj;
                if (wordLookupView.frameCallbackPosted) {
                    float dt2 = MathUtil.clamp((frameTimeNanos - wordLookupView.lastFrameTime) / 1.0E9f, 0.0f, 0.05f);
                    wordLookupView.lastFrameTime = frameTimeNanos;
                    // Here dragOffset serves as the axis value and animationFraction as the dead
                    // zone, with densityScale as the speed factor.
                    float speedMult3 = MathUtil.clamp((Math.abs(wordLookupView.dragOffset) - wordLookupView.animationFraction) / (1.0f - wordLookupView.animationFraction), 0.0f, 1.0f);
                    wordLookupView.scrollView.scrollBy(0, FloatRounder.round(Math.signum(wordLookupView.dragOffset) * speedMult3 * 700.0f * wordLookupView.densityScale * dt2));
                    Choreographer.getInstance().postFrameCallback(this);
                }
                return;
            case 2:
                WindowCallbackWrapper windowCallbackWrapper = (WindowCallbackWrapper) obj;
                if (windowCallbackWrapper.scrolling) {
                    float dt3 = MathUtil.clamp((frameTimeNanos - windowCallbackWrapper.startNanos) / 1.0E9f, 0.0f, 0.05f);
                    windowCallbackWrapper.startNanos = frameTimeNanos;
                    // Zero or negative axis values give direction -1; this direction only picks
                    // the scroll target, while the amount uses the axis sign, so an axis of 0
                    // scrolls by 0.
                    if (windowCallbackWrapper.axisValue > 0.0f) {
                        direction = 1;
                    } else {
                        direction = -1;
                    }
                    float speedMult4 = MathUtil.clamp((Math.abs(windowCallbackWrapper.axisValue) - windowCallbackWrapper.threshold) / (1.0f - windowCallbackWrapper.threshold), 0.0f, 1.0f);
                    Activity activity = windowCallbackWrapper.activity;
                    View view = null;
                    Window currentWindow = activity.getWindow();
                    View decorView = currentWindow != null ? currentWindow.peekDecorView() : null;
                    // Without a decor view nothing scrolls, but the callback still reposts while
                    // scrolling is set.
                    if (decorView != null) {
                        Window uWindowRef = activity.getWindow();
                        View effectiveFocus = uWindowRef != null ? uWindowRef.getCurrentFocus() : null;
                        // Walk up from the focused view to the first ancestor that can scroll this way
                        while (true) {
                            // Reaching the top without a scrollable ancestor, or having no focused
                            // view at all, falls back to searching the decor view for a child that
                            // can scroll in this direction.
                            if (effectiveFocus == null) {
                                view = WindowCallbackWrapper.findScrollableChild(decorView, direction);
                                break;
                            }
                            if (effectiveFocus.canScrollVertically(direction)) {
                                view = effectiveFocus;
                                break;
                            } else {
                                ViewParent vp = effectiveFocus.getParent();
                                effectiveFocus = vp instanceof View ? (View) vp : null;
                            }
                        }
                    }
                    if (view != null) {
                        int amount = FloatRounder.round(Math.signum(windowCallbackWrapper.axisValue) * speedMult4 * 700.0f * windowCallbackWrapper.density * dt3);
                        view.scrollBy(0, amount);
                    }
                    Choreographer.getInstance().postFrameCallback(this);
                }
                return;
            default:
                GestureTracker gestureTracker = (GestureTracker) obj;
                if (gestureTracker.moved) {
                    // A true value from the listener stops the loop: active and moved are cleared
                    // and the callback stored as the tracker's handler is removed.
                    if (((Boolean) gestureTracker.listener.get()).booleanValue()) {
                        gestureTracker.active = false;
                        if (gestureTracker.moved) {
                            gestureTracker.moved = false;
                            Choreographer.getInstance().removeFrameCallback(gestureTracker.handler);
                        }
                    } else {
                        // downTime holds the previous frame time here, and minScale acts as the
                        // dead zone for the scale axis.
                        float dt4 = MathUtil.clamp((frameTimeNanos - gestureTracker.downTime) / 1.0E9f, 0.0f, 0.05f);
                        gestureTracker.downTime = frameTimeNanos;
                        float speedMult5 = MathUtil.clamp((Math.abs(gestureTracker.scale) - gestureTracker.minScale) / (1.0f - gestureTracker.minScale), 0.0f, 1.0f);
                        // Unlike the other branches, the amount goes to the detector's
                        // one-argument scrollBy rather than to a vertical view scroll.
                        gestureTracker.detector.scrollBy(FloatRounder.round(Math.signum(gestureTracker.scale) * speedMult5 * 700.0f * gestureTracker.density * dt4));
                        Choreographer.getInstance().postFrameCallback(this);
                    }
                }
                return;
        }
    }
}
