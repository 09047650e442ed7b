/*
 * Receives DisplayManager callbacks for display add, remove and change, and forwards each to one
 * owner chosen by kind, casting target on every event. For a capture service it keeps
 * gameDisplayIds and the stored display rotations up to date and reconciles live modes; on removal
 * it stops live mode when no selected display can still be captured. For the main activity it
 * posts a DisplayChangeRunnable to the UI thread, with code 1 for added, 0 for removed and 2 for
 * changed. For a popup controller most work runs only while that controller is the one the active
 * platform returns, and it refreshes, dispatches events or rebuilds views whose size no longer
 * matches. A region picker sheet drops a removed display from its list and either switches to
 * another display or closes when none is left. The platform is LegacyPlatform when
 * ReleaseFlags.enabled is set or the SDK is below 30, otherwise ModernPlatform, and that choice is
 * made the same way in three places.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import androidx.camera.view.PreviewView;

import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;
import com.lorvirix.LorviRixAccessibilityService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One listener type serves several owners, and kind fixes what target is cast to: 0
 * CaptureService, 1 MainActivity, 2 PopupController2, 3 LorviRixAccessibilityService, 4
 * PreviewView, and any other value RegionPickerSheet. If target does not match kind, the first
 * event that casts it throws ClassCastException.
 */
public final class DisplayEventRouter implements DisplayManager.DisplayListener {
    // Selects which owner type (and behaviour) this listener serves.
    public final int kind;
    /**
     * The owner that receives the events; it is cast anew inside each branch rather than once
     * here.
     */
    public final Object target;

    public DisplayEventRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayAdded(int displayId) {
        // Kind 4 and any other kind ignore added displays.
        switch (this.kind) {
            case 0:
                CaptureService captureService = (CaptureService) this.target;
                // The service reacts only while live, and only for displays in the enabled list
                // read through an AnkiDeckApi built on the service itself.
                if (captureService.isLive() && new AnkiDeckApi(captureService).getEnabledDisplays().contains(displayId)) {
                    CaptureService captureService2 = (CaptureService) this.target;
                    // The contains check keeps the id from being merged a second time when a
                    // display is reported as added more than once; the returned set then replaces
                    // gameDisplayIds.
                    if (!captureService2.gameDisplayIds.contains(displayId)) {
                        captureService2.gameDisplayIds = m33.e(captureService2.gameDisplayIds, displayId);
                    }
                    CaptureService captureService3 = (CaptureService) this.target;
                    // Reconcile runs even when the id was already present, with a reason such as
                    // "displayAdded(2)" for display 2.
                    captureService3.reconcileLiveModes2("displayAdded(" + displayId + ")");
                }
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                // The third argument tells the runnable which event occurred: 1 here, 0 on removal
                // and 2 on change.
                mainActivity.runOnUiThread(new DisplayChangeRunnable(mainActivity, displayId, 1));
                break;
            case 2:
                // A controller that is no longer the active platform's controller ignores the
                // event.
                if (isCurrentController()) {
                    PopupController2.refresh((PopupController2) this.target, 3);
                    break;
                }
                break;
            case 3:
                // The accessibility service forwards to its own popupController with the same
                // refresh call, without the current-controller check.
                PopupController2.refresh(((LorviRixAccessibilityService) this.target).popupController, 3);
                break;
            default:
                break;
        }
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayRemoved(int displayId) {
        // Stays null unless at least one id in the remaining selection passes isCapturable; null
        // later means live mode is stopped.
        LinkedHashSet selection = null;
        switch (this.kind) {
            case 0:
                // Removals of displays outside the live game selection are ignored.
                if (((CaptureService) this.target).isLive() && ((CaptureService) this.target).gameDisplayIds.contains(displayId)) {
                    // The new set is stored back before the capturability check, so gameDisplayIds
                    // changes even when live mode is stopped below.
                    LinkedHashSet surviving = m33.b(((CaptureService) this.target).gameDisplayIds, displayId);
                    ((CaptureService) this.target).gameDisplayIds = surviving;
                    Platform platform;
                    if (ReleaseFlags.enabled || Build.VERSION.SDK_INT < 30) {
                        platform = LegacyPlatform.INSTANCE;
                    } else {
                        platform = ModernPlatform.INSTANCE;
                    }
                    CaptureService captureService2 = CaptureService.instance;
                    CaptureService captureService3 = (CaptureService) this.target;
                    // Keep the selection only if at least one of its displays can still be captured.
                    if (!surviving.isEmpty()) {
                        Iterator it = surviving.iterator();
                        while (it.hasNext()) {
                            int candidateId = ((Number) it.next()).intValue();
                            if (platform.isCapturable(captureService3, candidateId)) {
                                // The whole set is kept, not just its capturable ids: with {3, 5}
                                // where only 5 is capturable, the selection is still {3, 5}.
                                selection = surviving;
                                break;
                            }
                        }
                    }
                    // With nothing capturable left, live mode is stopped and a long toast is shown
                    // (duration 1 is Toast.LENGTH_LONG).
                    if (selection == null) {
                        Log.w("CaptureService", "No capturable display left in the selection (" + surviving + "), stopping live mode");
                        ((CaptureService) this.target).stopLive2();
                        Toast.makeText((CaptureService) this.target, "Capture display disconnected. Live mode stopped.", 1).show();
                    } else {
                        Integer num = ((CaptureService) this.target).preferredDisplayId;
                        // preferredDisplayId may be null; a new primary is chosen only when the
                        // removed display was the primary one.
                        if (num != null && displayId == num.intValue()) {
                            CaptureService captureService4 = (CaptureService) this.target;
                            Iterator it3 = selection.iterator();
                            Object firstCapturable;
                            // Takes the first id in iteration order that passes isCapturable
                            // again; if none passes, throwNoSuchElement is called and the return
                            // skips both setPreferredDisplay and setLiveDisplays.
                            while (true) {
                                if (it3.hasNext()) {
                                    Object element = it3.next();
                                    int candidateId = ((Number) element).intValue();
                                    if (platform.isCapturable(captureService4, candidateId)) {
                                        firstCapturable = element;
                                        break;
                                    }
                                } else {
                                    ThrowHelper.throwNoSuchElement("Collection contains no element matching the predicate.");
                                    return;
                                }
                            }
                            // Example: primary 1 removed, selection {3, 5}, only 5 capturable: the
                            // log reads "switching primary to 5" and 5 becomes the preferred
                            // display.
                            int replacement = ((Number) firstCapturable).intValue();
                            Log.w("CaptureService", "Primary capture display " + displayId + " disconnected; switching primary to " + replacement);
                            ((CaptureService) this.target).setPreferredDisplay(replacement);
                        }
                        ((CaptureService) this.target).setLiveDisplays(selection);
                    }
                }
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                // Code 0 marks a removal for the runnable.
                mainActivity.runOnUiThread(new DisplayChangeRunnable(mainActivity, displayId, 0));
                break;
            case 2:
                if (isCurrentController()) {
                    // DISPLAY_GONE is dispatched before the refresh, so the refresh runs after the
                    // controller has handled the event.
                    PopupController2.dispatchEvent((PopupController2) this.target, PopupEvent.DISPLAY_GONE, m33.f(displayId), 4);
                    PopupController2.refresh((PopupController2) this.target, 3);
                    break;
                }
                break;
            case 3:
                PopupController2.refresh(((LorviRixAccessibilityService) this.target).popupController, 3);
                break;
            // The PreviewView owner ignores removals.
            case 4:
                break;
            default:
                // Only an open sheet whose display list contains the removed id reacts.
                if (((RegionPickerSheet) this.target).isShowing() && ((RegionPickerSheet) this.target).displayIds.contains(displayId)) {
                    Iterable displayIds = ((RegionPickerSheet) this.target).displayIds;
                    // Builds a new list in the same order without every copy of the removed id:
                    // [0, 2, 5] with 2 removed gives [0, 5].
                    ArrayList remaining = new ArrayList();
                    Iterator it5 = displayIds.iterator();
                    while (it5.hasNext()) {
                        Object element = it5.next();
                        int id = ((Number) element).intValue();
                        if (id != displayId) {
                            remaining.add(element);
                        }
                    }
                    // With no display left, every popup on the active platform's controller is
                    // dismissed and then the sheet either closes or reports the dismissal to its
                    // listener.
                    if (remaining.isEmpty()) {
                        Platform platform;
                        if (ReleaseFlags.enabled || Build.VERSION.SDK_INT < 30) {
                            platform = LegacyPlatform.INSTANCE;
                        } else {
                            platform = ModernPlatform.INSTANCE;
                        }
                        PopupController2 popupController = platform.getPopupController();
                        if (popupController != null) {
                            popupController.dismissPopupAll();
                        }
                        // An already dismissed sheet is closed; otherwise the dismissListener,
                        // when set, gets the sheet's dialog.
                        if (((RegionPickerSheet) this.target).dismissed) {
                            ((RegionPickerSheet) this.target).close();
                        } else {
                            android.content.DialogInterface.OnDismissListener dismissListener = ((RegionPickerSheet) this.target).dismissListener;
                            if (dismissListener != null) {
                                dismissListener.onDismiss(((RegionPickerSheet) this.target).dialog);
                            }
                        }
                    } else {
                        ((RegionPickerSheet) this.target).displayIds = remaining;
                        // When the removed display was the one on screen, the sheet moves to the
                        // last remaining id: [0, 5] leaves 5 selected.
                        if (displayId == ((RegionPickerSheet) this.target).displayId) {
                            ((RegionPickerSheet) this.target).displayId = ((Number) CollectionUtils.last(remaining)).intValue();
                            RegionPickerSheet regionPickerSheet = (RegionPickerSheet) this.target;
                            int targetDisplayId = regionPickerSheet.displayId;
                            AnkiDeckApi ankiDeckApi = regionPickerSheet.prefs;
                            // A null prefs reaches tb1.g and then throw null, so this path never
                            // goes on without prefs.
                            if (ankiDeckApi == null) {
                                tb1.g("prefs");
                                throw null;
                            }
                            String preference = ankiDeckApi.getDisplayPreference(targetDisplayId);
                            String selectedRegion;
                            // An empty stored preference falls back to the first region's label,
                            // or to "" when there are no regions or that label is null.
                            if (!(preference.length() == 0)) {
                                selectedRegion = preference;
                            } else {
                                LiveRegion liveRegion = (LiveRegion) CollectionUtils.firstOrNull(((RegionPickerSheet) this.target).regions);
                                String str = liveRegion != null ? liveRegion.label : null;
                                selectedRegion = str == null ? "" : str;
                            }
                            ((RegionPickerSheet) this.target).selectedRegion = selectedRegion;
                            // A null display stores rotation -1, which differs from every rotation
                            // a Display reports, so the next change on that display refreshes the
                            // adapter.
                            Display display = ((RegionPickerSheet) this.target).getCurrentDisplay();
                            ((RegionPickerSheet) this.target).rotation = display != null ? display.getRotation() : -1;
                            ((RegionPickerSheet) this.target).rebuildDisplayControl();
                            ServicesAdapter regionAdapter = ((RegionPickerSheet) this.target).adapter;
                            if (regionAdapter == null) {
                                tb1.g("adapter");
                                throw null;
                            }
                            regionAdapter.notifyDataChanged();
                            ((RegionPickerSheet) this.target).applyDisplayPreference();
                            break;
                        } else {
                            ((RegionPickerSheet) this.target).rebuildDisplayControl();
                            break;
                        }
                    }
                }
                break;
        }
    }

    private final void ignoreDisplayC(int displayId) {
    }

    private final void ignoreDisplayE(int displayId) {
    }

    /**
     * Compares by reference with the active platform's controller; the cast throws
     * ClassCastException when target is not a PopupController2, so this only suits kind 2.
     */
    public boolean isCurrentController() {
        boolean modern = !ReleaseFlags.enabled && Build.VERSION.SDK_INT >= 30;
        Platform platform = modern ? ModernPlatform.INSTANCE : LegacyPlatform.INSTANCE;
        return platform.getPopupController() == (PopupController2) this.target;
    }

    private final void ignoreDisplayD(int displayId) {
    }

    private final void ignoreDisplayB(int displayId) {
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int displayId) {
        // Kind 3 ignores display changes.
        switch (this.kind) {
            case 0:
                CaptureService captureService = (CaptureService) this.target;
                LinkedHashMap liveModes = captureService.liveModes;
                // Only displays that are in the game selection or have a live mode are handled.
                if (captureService.gameDisplayIds.contains(displayId) || liveModes.containsKey(displayId)) {
                    DisplayManager displayManager = captureService.getSystemService(DisplayManager.class);
                    // The display is null when the service has no DisplayManager or the id is
                    // unknown, and then state and rotation are logged as null.
                    Display display = displayManager != null ? displayManager.getDisplay(displayId) : null;
                    Integer state = display != null ? Integer.valueOf(display.getState()) : null;
                    Log.d("CaptureService", "displayListener.onDisplayChanged(" + displayId + ") state=" + state);
                    Integer newRot = display != null ? Integer.valueOf(display.getRotation()) : null;
                    if (newRot != null) {
                        // put returns the previous rotation, so the first report for a display
                        // only records it; a change such as 0 to 1 logs "(0 → 1)" and tells that
                        // display's live mode.
                        Integer oldRot = (Integer) captureService.displayRotations.put(displayId, newRot);
                        if (oldRot != null && !oldRot.equals(newRot)) {
                            Log.i("CaptureService", "Display " + displayId + " rotated (" + oldRot + " → " + newRot + ")");
                            FuriganaHost mode = (FuriganaHost) liveModes.get(Integer.valueOf(displayId));
                            if (mode != null) {
                                mode.onRotationChanged();
                            }
                        }
                    }
                    CaptureService captureService2 = (CaptureService) this.target;
                    // Reconcile runs for every handled change, whether or not the display rotated.
                    captureService2.reconcileLiveModes2("displayChanged(" + displayId + " state=" + state + ")");
                }
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                // Code 2 marks a change for the runnable.
                mainActivity.runOnUiThread(new DisplayChangeRunnable(mainActivity, displayId, 2));
                break;
            case 2:
                PopupController2 controller = (PopupController2) this.target;
                Context context = controller.context;
                if (isCurrentController()) {
                    PopupPlacement placement = controller.placement;
                    // A placed pill on this display gets DISPLAY_TURN when the display's current
                    // size differs from the geometry stored at placement; a null size on either
                    // side skips the check.
                    if (placement != null && placement.pill != null && displayId == placement.displayId) {
                        DisplayGeometry2 placedSize = (DisplayGeometry2) placement.geometry;
                        if (placedSize != null) {
                            DisplayGeometry2 currentSize = DisplaySizeUtils.getDisplaySizeForDisplay(context, displayId);
                            if (currentSize != null && !currentSize.equals(placedSize)) {
                                Set turned = m33.f(displayId);
                                PopupController2.dispatchEvent(controller, PopupEvent.DISPLAY_TURN, turned, 4);
                            }
                        }
                    }
                    // The controller's own pill is refreshed only when its display's size no
                    // longer equals the geometry saved for it.
                    if (controller.pill != null && displayId == controller.pillDisplayId) {
                        DisplayGeometry2 pillGeometry = controller.pillGeometry;
                        if (pillGeometry != null) {
                            DisplayGeometry2 currentSize2 = DisplaySizeUtils.getDisplaySizeForDisplay(context, displayId);
                            if (currentSize2 != null && !currentSize2.equals(pillGeometry)) {
                                controller.refreshAll();
                            }
                        }
                    }
                    // A root view on this display is rebuilt when its width or height differs from
                    // the display size: a 1080x2400 view on a display now 2400x1080 triggers
                    // rebuildForDisplay.
                    View rootView = (View) controller.displayViews.get(displayId);
                    if (rootView != null) {
                        // The instanceof test leaves displayManager null instead of throwing when
                        // the service is missing or of another type.
                        Object systemService = context.getSystemService("display");
                        DisplayManager displayManager = systemService instanceof DisplayManager ? (DisplayManager) systemService : null;
                        if (displayManager != null) {
                            Display display2 = displayManager.getDisplay(displayId);
                            if (display2 != null) {
                                Context displayContext = context.createDisplayContext(display2);
                                Point currentSize3 = DisplaySizeUtils.getDisplaySize(displayContext);
                                if (currentSize3.x != rootView.getWidth() || currentSize3.y != rootView.getHeight()) {
                                    controller.rebuildForDisplay(displayId);
                                }
                            }
                        }
                    }
                    // refreshPopup runs when the anchor is on this display, an anchor view exists
                    // and tb1.a returns false for the current size and anchorSize.
                    if (displayId == controller.anchorDisplayId && controller.anchorView != null
                            && !tb1.a(DisplaySizeUtils.getDisplaySizeForDisplay(context, displayId), controller.anchorSize)) {
                        controller.refreshPopup();
                    }
                }
                // The drag check, the tracker notice below and the removal of the drag run for
                // this controller even when it is not the current one.
                DetachedWindow detachedWindow = (DetachedWindow) controller.overlays.get(displayId);
                if (detachedWindow != null && detachedWindow.dragSession != null) {
                    // The drag is cancelled unless the display's bounds, orientation and rotation are unchanged.
                    boolean invalidSize = true;
                    DisplayEnv overlayEnv = detachedWindow.overlayEnvironment.getEnv(detachedWindow.windowId);
                    if (overlayEnv != null) {
                        DisplayGeometry2 env = overlayEnv.size;
                        int displayW = env.width;
                        int displayH = env.height;
                        HyMt2ModelSupport windowGeometry = detachedWindow.geometry;
                        Sides insets = overlayEnv.insets();
                        windowGeometry.getClass();
                        // Bounds are the display inset on all sides: 1080x2400 with top 80 and
                        // bottom 120 insets gives RoomBounds(0, 80, 1080, 2280).
                        RoomBounds freshBounds = new RoomBounds(insets.left, insets.top, displayW - insets.right, displayH - insets.bottom);
                        boolean boundsChanged = !freshBounds.equals(detachedWindow.dragBounds);
                        // Treats width >= height as landscape; a 2400x1080 display compared with a
                        // false keepLayout counts as flipped.
                        boolean orientationFlipped = (displayW >= displayH) != detachedWindow.keepLayout;
                        if (!boundsChanged && !orientationFlipped && env.rotation == detachedWindow.lastIndex) {
                            invalidSize = false;
                        }
                    }
                    // dragSession is checked again so a drag that is already cleared is not reset
                    // twice.
                    if (invalidSize && detachedWindow.dragSession != null) {
                        detachedWindow.dragSession = null;
                        detachedWindow.dragMode = DragMode.NONE;
                        // Progress is animated back to 0 only when it is not already 0 and the
                        // window is not flying.
                        if (detachedWindow.progress != 0.0f && !detachedWindow.flying) {
                            detachedWindow.animateProgress(0.0f);
                        }
                    }
                }
                // The display tracker is told of every change on this controller, before the
                // state-machine check.
                controller.displayTracker.notifyDisplayChanged(displayId, true, "display");
                if (isCurrentController()) {
                    // A display's lens state machine is reset when the display size no longer
                    // equals the size it last recorded.
                    DisplayLensState state2 = (DisplayLensState) controller.displayStates.get(displayId);
                    if (state2 != null) {
                        StringStateMachine machine = state2.machine;
                        DisplayGeometry2 lastSize = machine.lastSize;
                        if (lastSize != null) {
                            DisplayGeometry2 currentSize5 = DisplaySizeUtils.getDisplaySizeForDisplay(machine.context, machine.displayId);
                            if (currentSize5 != null && !currentSize5.equals(lastSize)) {
                                machine.resetState();
                            }
                        }
                    }
                    return;
                }
                return;
            case 3:
                break;
            case 4:
                PreviewView previewView = (PreviewView) this.target;
                Display display3 = previewView.getDisplay();
                // Changes on other displays are ignored; getDisplay is null while the view is not
                // attached.
                if (display3 != null && display3.getDisplayId() == displayId) {
                    previewView.a();
                    break;
                }
                break;
            default:
                // Only the sheet's current display matters, and the adapter is refreshed only when
                // its rotation differs from the stored one.
                if (displayId == ((RegionPickerSheet) this.target).displayId) {
                    Display display4 = ((RegionPickerSheet) this.target).getCurrentDisplay();
                    if (display4 != null) {
                        int newRot2 = display4.getRotation();
                        if (newRot2 != ((RegionPickerSheet) this.target).rotation) {
                            ((RegionPickerSheet) this.target).rotation = newRot2;
                            ServicesAdapter regionAdapter = ((RegionPickerSheet) this.target).adapter;
                            // A null adapter reaches tb1.g and then throw null instead of being
                            // notified.
                            if (regionAdapter == null) {
                                tb1.g("adapter");
                                throw null;
                            }
                            regionAdapter.notifyDataChanged();
                            break;
                        }
                    }
                }
                break;
        }
    }
}
