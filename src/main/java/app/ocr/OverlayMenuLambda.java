/*
 * Handles the three floating-menu actions on one display. Case 0 offers to hide or turn off the
 * floating button, case 1 starts or stops live capture, and the default case (2) opens the region
 * editor. When isSingleDisplay is false and MainActivity is running, start, stop and region
 * editing are handed to the activity by broadcast instead of being done in the service. Dialogs
 * and editor controls are built in a context for the menu's display, and their buttons call new
 * AccessibilityActionLambda or ActivityActionLambda instances. The editor's control bar and hint
 * are stored on the service so the drag callbacks can hide and reshow them.
 */
package app.ocr;

import unnamed.LiveRegion;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;
import com.lorvirix.LorviRixAccessibilityService;
import com.lorvirix.R;

import app.lookup.OverlayDialog;
import app.lookup.RegionOverlayView;
import app.shape.CipherSuiteRegistry;
import core.UnitValue;
import functions.Callback;
import runtime.LambdaBase;

// Floating-menu actions merged into one class; caseIndex selects the action.
public final class OverlayMenuLambda extends LambdaBase implements Callback {
    /**
     * Expects 0 or 1; every other value opens the region editor.
     */
    public final int caseIndex;
    public final LorviRixAccessibilityService service;
    /**
     * The display the menu was shown on; dialogs and editor windows are placed on it through
     * createDisplayContext.
     */
    public final Display display;

    public OverlayMenuLambda(LorviRixAccessibilityService service, Display display, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.service = service;
        this.display = display;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    public final void runAction() {
        switch (caseIndex) {
            case 0: {
                service.closeSystemDialogs();
                // A context bound to this display makes its WindowManager place the dialog on that
                // screen; if no WindowManager is returned, no dialog is shown.
                Context context = service.createDisplayContext(display);
                WindowManager windowManager = context.getSystemService(WindowManager.class);
                if (windowManager != null) {
                    String appName = service.getString(R.string.app_name);
                    cf.i("getString(...)", appName);
                    OverlayDialog dialog = new OverlayDialog(context, windowManager);
                    // With a single display only a turn-off choice is offered (case 4). Otherwise
                    // both hide for now (case 5) and turn off (case 6) are offered. Only cases 4
                    // and 6 also save in-app mode as false.
                    if (CipherSuiteRegistry.isSingleDisplay(service)) {
                        dialog.title = "Disable " + appName + "?";
                        dialog.message = "Re-enable in " + appName + " app";
                        OverlayDialog.addButton(dialog, "Turn Off", Color.parseColor("#E04040"), new AccessibilityActionLambda(service, 4));
                        OverlayDialog.addCancelButton(dialog);
                    } else {
                        dialog.title = "Hide " + appName + " game screen controls?";
                        dialog.message = "\u201cHide for Now\u201d brings it back next time you open " + appName + ". \u201cTurn Off\u201d disables it until re-enabled in settings.";
                        OverlayDialog.addButton(dialog, "Hide for Now", Color.parseColor("#5DB2EB"), new AccessibilityActionLambda(service, 5));
                        OverlayDialog.addButton(dialog, "Turn Off", Color.parseColor("#E04040"), new AccessibilityActionLambda(service, 6));
                        OverlayDialog.addCancelButton(dialog);
                    }
                    dialog.show();
                }
                break;
            }
            case 1: {
                service.closeSystemDialogs();
                CaptureService captureService = CaptureService.instance;
                // A running capture is stopped, and otherwise live capture is started, so the same
                // menu item toggles capture.
                if (captureService != null && captureService.isStarted()) {
                    if (!CipherSuiteRegistry.isSingleDisplay(service) && MainActivity.isRunning) {
                        service.sendBroadcastFiltered("com.lorvirix.ACTION_STOP_LIVE");
                    } else {
                        service.setLiveMode(false);
                    }
                } else {
                    OverlayPrefs prefs = new OverlayPrefs(service);
                    // In-App Only needs a second screen, so on a single display a dialog offers to
                    // switch to overlays (ActivityActionLambda case 2) instead of starting
                    // capture.
                    if (prefs.getDisplayMode() == DisplayMode.IN_APP_ONLY && CipherSuiteRegistry.isSingleDisplay(service)) {
                        Context context = service.createDisplayContext(display);
                        WindowManager windowManager = context.getSystemService(WindowManager.class);
                        if (windowManager != null) {
                            OverlayDialog dialog2 = new OverlayDialog(context, windowManager);
                            dialog2.title = "Dual screen required";
                            dialog2.message = "In-App Only mode shows translations in the app, which requires a dual screen setup.\n\nYou can start with overlay mode instead.";
                            OverlayDialog.addButton(dialog2, "Start with Overlays", Color.parseColor("#5DB2EB"), new ActivityActionLambda(prefs, 2, service));
                            OverlayDialog.addCancelButton(dialog2);
                            dialog2.show();
                        }
                    } else if (prefs.getDisplayMode() == DisplayMode.IN_APP_ONLY) {
                        service.sendBroadcastFiltered("com.lorvirix.ACTION_START_LIVE");
                    } else if (!CipherSuiteRegistry.isSingleDisplay(service) && MainActivity.isRunning) {
                        service.sendBroadcastFiltered("com.lorvirix.ACTION_START_LIVE");
                    } else {
                        // Reached on a single display in any mode other than In-App Only, or when
                        // isSingleDisplay is false but MainActivity is not running.
                        service.setLiveMode(true);
                    }
                }
                break;
            }
            default: {
                service.closeSystemDialogs();
                // Hands region editing to the activity and returns early, so none of the window
                // setup below runs.
                if (!CipherSuiteRegistry.isSingleDisplay(service) && MainActivity.isRunning) {
                    service.sendBroadcastFiltered("com.lorvirix.ACTION_ADD_CUSTOM_REGION");
                    return;
                }
                // Existing region views are removed and editingRegion is raised before the live
                // overlay stops; after that the editor opens.
                service.removeRegionViews();
                CaptureService captureService = CaptureService.instance;
                if (captureService != null) {
                    captureService.editingRegion = true;
                }
                service.stopLiveOverlayWithFeedback();
                CaptureService current = CaptureService.instance;
                LiveRegion region;
                if (current != null) {
                    region = current.getRegion();
                } else {
                    region = null;
                }
                // Without a usable region, start from a box over the middle half of the screen.
                service.showRegionEditor(display, region == null || region.isFullScreen() ? new LiveRegion("", 0.25F, 0.75F, 0.25F, 0.75F, null, 32) : region, SharedCallbacks.regionEditorCallback);
                RegionOverlayView regionView = service.regionView;
                if (regionView != null) {
                    // Drag start hides the bar and hint built below (case 7), and drag end shows
                    // them again (case 8). The lambdas read the service fields when they run, so
                    // they see views that are assigned later in this method.
                    regionView.setOnDragStart(new AccessibilityActionLambda(service, 7));
                }
                RegionOverlayView regionView2 = service.regionView;
                if (regionView2 != null) {
                    regionView2.setOnDragEnd(new AccessibilityActionLambda(service, 8));
                }
                Context context = service.createDisplayContext(display);
                WindowManager windowManager = context.getSystemService(WindowManager.class);
                // Without a WindowManager the editor still opens, but it gets no control bar or
                // hint.
                if (windowManager != null) {
                    float density = context.getResources().getDisplayMetrics().density;
                    // Sizes are given in dp and scaled to pixels. At density 2.0 a button is 96
                    // px, padding is 24 px, spacing is 32 px and the bar's side padding is 48 px.
                    int buttonSize = (int) (48 * density);
                    float smallGap = 12 * density;
                    int padding = (int) smallGap;
                    int spacing = (int) (16 * density);
                    // Bar holding the cancel and confirm buttons.
                    LinearLayout layout = new LinearLayout(context);
                    // Orientation 0 is horizontal and gravity 17 is centered, so the two buttons
                    // sit side by side in the middle of the bar.
                    layout.setOrientation(0);
                    layout.setGravity(17);
                    int horizontalPadding = padding * 2;
                    layout.setPadding(horizontalPadding, padding, horizontalPadding, padding);
                    GradientDrawable background = new GradientDrawable();
                    // An alpha of 220 keeps the bar dark but slightly see-through.
                    background.setColor(Color.argb(220, 30, 30, 30));
                    background.setCornerRadius(28 * density);
                    layout.setBackground(background);
                    TextView cancelButton = new TextView(context);
                    cancelButton.setText("\u2715");
                    cancelButton.setTextColor(-1);
                    cancelButton.setTextSize(22.0F);
                    cancelButton.setGravity(17);
                    GradientDrawable cancelBackground = new GradientDrawable();
                    // Shape 1 is GradientDrawable.OVAL, which makes the button round; text color
                    // -1 is opaque white.
                    cancelBackground.setShape(1);
                    cancelBackground.setColor(Color.argb(200, 180, 50, 50));
                    cancelButton.setBackground(cancelBackground);
                    ViewGroup.MarginLayoutParams cancelParams = new LinearLayout.LayoutParams(buttonSize, buttonSize);
                    // Only the cancel button has a margin, and that margin is the gap between the
                    // two buttons.
                    cancelParams.setMarginEnd(spacing);
                    cancelButton.setLayoutParams(cancelParams);
                    cancelButton.setOnClickListener(new com.google.android.material.datepicker.l_2(4, service));
                    TextView confirmButton = new TextView(context);
                    confirmButton.setText("\u2713");
                    confirmButton.setTextColor(-1);
                    confirmButton.setTextSize(22.0F);
                    confirmButton.setGravity(17);
                    GradientDrawable confirmBackground = new GradientDrawable();
                    confirmBackground.setShape(1);
                    confirmBackground.setColor(Color.argb(200, 50, 140, 50));
                    confirmButton.setBackground(confirmBackground);
                    confirmButton.setLayoutParams(new LinearLayout.LayoutParams(buttonSize, buttonSize));
                    // Confirming goes through RegionClickListener, given the service and this
                    // display.
                    confirmButton.setOnClickListener(new RegionClickListener(service, 0, display));
                    layout.addView(cancelButton);
                    layout.addView(confirmButton);
                    // A wrap-content window of type 2032 (TYPE_ACCESSIBILITY_OVERLAY) with flags
                    // 264 (not focusable, laid out in screen) and a translucent pixel format.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, -2, 2032, 264, -3);
                    // Gravity 81 means bottom and horizontally centered, and y lifts the bar 32 dp
                    // from the bottom edge.
                    layoutParams.gravity = 81;
                    layoutParams.y = (int) (32 * density);
                    windowManager.addView(layout, layoutParams);
                    // Kept on the service so AccessibilityActionLambda cases 7 and 8 can change
                    // the bar's visibility during drags.
                    service.dragHandleWindowManager = windowManager;
                    service.dragHandleView = layout;
                    // Hint label shown at the top of the screen.
                    TextView hint = new TextView(context);
                    hint.setText("Restrict screen captures to this region");
                    hint.setTextColor(-1);
                    hint.setTextSize(14.0F);
                    hint.setGravity(17);
                    hint.setPadding(spacing, padding, spacing, padding);
                    GradientDrawable hintBackground = new GradientDrawable();
                    hintBackground.setColor(Color.argb(200, 30, 30, 30));
                    hintBackground.setCornerRadius(smallGap);
                    hint.setBackground(hintBackground);
                    // Flags 280 add FLAG_NOT_TOUCHABLE to the bar's flags, so touches on the hint
                    // pass through to whatever is beneath it.
                    WindowManager.LayoutParams hintParams = new WindowManager.LayoutParams(-2, -2, 2032, 280, -3);
                    // Gravity 49 means top and horizontally centered, with the hint placed 16 dp
                    // below the top edge.
                    hintParams.gravity = 49;
                    hintParams.y = spacing;
                    windowManager.addView(hint, hintParams);
                    // Stored in the same way as the bar, so the drag callbacks can hide and show
                    // the hint.
                    service.dragHintWindowManager = windowManager;
                    service.dragHintView = hint;
                }
            }
        }
    }
}
