/*
 * A two-argument Kotlin function with three behaviours chosen by kind, each working from a handle
 * or card of a PopupController2. Kind 0 places a popup window beside a drag handle's centre on the
 * given horizontal side. Kind 1 builds an anchor for a floating icon menu and schedules its
 * relayout. Any other kind fills an alert builder that asks before a card is discarded. Each
 * returns the unit value, except kind 0 with an unexpected side.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

import com.lorvirix.R;

import kotlin.jvm.functions.Function2;

public final class WindowPositionAction implements Function2 {
    public final PopupController2 controller;
    public final int index;
    public final Object payload;

    public final int kind;

    /**
     * This constructor always gives kind 0 with a HorizontalSide payload; the four-argument
     * constructor sets any kind and payload.
     */
    public WindowPositionAction(PopupController2 controller, int index, HorizontalSide side) {
        this.kind = 0;
        this.controller = controller;
        this.index = index;
        this.payload = side;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object unit = UnitValue.INSTANCE;
        int index = this.index;
        Object payload = this.payload;
        PopupController2 controller = this.controller;
        switch (kind) {
            case 0: {
                HorizontalSide side = (HorizontalSide) payload;
                DisplayEnv displayEnv = (DisplayEnv) obj;
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) obj2;
                // A missing handle entry, or a handle without layout params, leaves layoutParams
                // untouched but still returns unit.
                HandleEntry entry = (HandleEntry) controller.handles.get(index);
                if (entry != null) {
                    DragHandler handler = entry.handle;
                    WindowManager.LayoutParams params = handler.getParams();
                    if (params != null) {
                        // The centre of the handle's square view in screen coordinates: x 100 with
                        // a 40 px view gives 120.
                        int centerX = (handler.getViewSizePx() / 2) + params.x;
                        int centerY = (handler.getViewSizePx() / 2) + params.y;
                        int ordinal = side.ordinal();
                        // Side 0 puts the window's left edge at the centre and side 1 its right
                        // edge, so centre 120 with width 200 gives x = -80 for side 1. Any other
                        // ordinal calls ThrowHelper.throwAssertionError and returns null.
                        if (ordinal == 0) {
                            layoutParams.x = centerX;
                        } else if (ordinal == 1) {
                            layoutParams.x = centerX - layoutParams.width;
                        } else {
                            ThrowHelper.throwAssertionError();
                            return null;
                        }
                        // Centres the window vertically on the handle: centre 120 and height 60
                        // give y 90.
                        layoutParams.y = centerY - (layoutParams.height / 2);
                    }
                }
                return unit;
            }
            case 1: {
                FloatingIconMenu floatingIconMenu = (FloatingIconMenu) payload;
                DisplayEnv displayEnv = (DisplayEnv) obj;
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) obj2;
                HandleEntry entry = (HandleEntry) controller.handles.get(index);
                if (entry != null) {
                    DragHandler handler = entry.handle;
                    WindowManager.LayoutParams params = handler.getParams();
                    if (params != null) {
                        int centerX = (handler.getViewSizePx() / 2) + params.x;
                        int centerY = (handler.getViewSizePx() / 2) + params.y;
                        HorizontalSide currentEdge = handler.getCurrentEdge();
                        DisplayGeometry2 geometry = displayEnv.geometry;
                        // The anchor holds the handle's centre and current edge, the display width
                        // and height, and the display bounds. It becomes pendingAnchor even when
                        // no relayout is posted.
                        Anchor bubbleAnchor = new Anchor(centerX, centerY, currentEdge, geometry.width, geometry.height, displayEnv.bounds());
                        floatingIconMenu.pendingAnchor = bubbleAnchor;
                        // Posts a single relayout until the anchor has been applied.
                        if (!floatingIconMenu.suppressTrigger && !bubbleAnchor.equals(floatingIconMenu.currentAnchor)) {
                            floatingIconMenu.suppressTrigger = true;
                            floatingIconMenu.post(new RegionLayoutTask(floatingIconMenu, 3));
                        }
                    }
                }
                return unit;
            }
            default: {
                String cardKey = (String) payload;
                OverlayAlertBuilder alertBuilder = (OverlayAlertBuilder) obj;
                Context context = (Context) obj2;
                // The second argument is the Context that supplies the title, message and button
                // strings and the theme colours.
                String title = context.getString(R.string.translation_error_discard_card_title);
                alertBuilder.title = title;
                String message = context.getString(R.string.translation_error_discard_card_message);
                alertBuilder.message = message;
                String confirm = context.getString(R.string.translation_error_discard_card_confirm);
                // The confirm button uses the ptDanger and ptAccentOn theme colours. Pressing it
                // runs a ControllerTask with the card key, index and code 4, and cancel uses a
                // SettingsCallback on the same controller.
                OverlayAlertBuilder.addStyledButton(alertBuilder, confirm, ThemeUtilsKt.getThemeColor(context, R.attr.ptDanger), ThemeUtilsKt.getThemeColor(context, R.attr.ptAccentOn), null, (ey0) () -> { new ControllerTask(controller, cardKey, index, 4).run(); return UnitValue.INSTANCE; }, 8);
                String cancel = context.getString(R.string.btn_cancel);
                alertBuilder.addButton(cancel, new SettingsCallback(controller, 4));
                return unit;
            }
        }
    }

    /**
     * The general constructor: kind 1 expects a FloatingIconMenu payload and the default kind
     * expects a String card key.
     */
    public WindowPositionAction(PopupController2 controller, Object payload, int index, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.payload = payload;
        this.index = index;
    }
}
