/*
 * Manages the overlay windows used to pick and to display a screen region on a given display.
 * showInstructions clears prior state, pauses live capture through CaptureService, and adds a
 * draggable RegionSelectView, a button bar and an instruction text whose layout callbacks share
 * one anchor range; dismissAll removes them and unpauses. showRegion separately adds a
 * LiveRegionOverlayView, either kept until hide or paired with a TaskRunnable posted after 400 ms,
 * and hideRegion tears it down. Every window is added and removed through OverlayHost3.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirix.CaptureService;
import com.lorvirix.R;

import java.util.Objects;

public final class RegionOverlayController {
    public final Context context;
    public final OverlayHost3 windowManagerHelper;
    public final DisplayEnvSource settingsCache;
    public final DispatcherSource dispatcher;
    public final DisplayEnvSource visibilityTracker;
    public final DensityHelper densityHelper;
    public final DispatcherSource regionTracker;
    public final DisplayEnvSource layoutHelper;
    /**
     * -1 while no region overlay is shown; otherwise the display id of the last showRegion.
     */
    public int displayId;
    public RegionSelectView regionView;
    public LinearLayout instructionLayout;
    public TextView instructionView;
    public LiveRegionOverlayView regionDisplay;
    /**
     * Holds a CallbackSwitch only while a kept-alive region is shown; it is null for short-lived
     * regions and after hideRegion.
     */
    public CallbackSwitch hideAnimation;

    /**
     * Runs delayed region work on the main thread; hideRegion drops everything queued here,
     * including the 400 ms task from showRegion.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Display holding the instruction windows; every change of it, to a new id or to null, calls
     * layoutHelper.a().
     */
    public Integer lastDisplayId;
    /**
     * True when the shown region must survive hideRegion(false).
     */
    public boolean keepAlive;

    public RegionOverlayController(Context context, OverlayHost3 windowManagerHelper, DisplayEnvSource settingsCache, DispatcherSource dispatcher, DisplayEnvSource visibilityTracker, DensityHelper densityHelper, DispatcherSource regionTracker, DisplayEnvSource layoutHelper) {
        this.context = context;
        this.windowManagerHelper = windowManagerHelper;
        this.settingsCache = settingsCache;
        this.dispatcher = dispatcher;
        this.visibilityTracker = visibilityTracker;
        this.densityHelper = densityHelper;
        this.regionTracker = regionTracker;
        this.layoutHelper = layoutHelper;
        this.displayId = -1;
    }

    // Places the instruction views above the region, or below it when the region sits near the top.
    public static final PlacementData computeOverlayPosition(TextView textView, float density, LinearLayout linearLayout, BoxedValue anchorRange, DisplayEnv displayEnv) {
        // With insets applied, the extra insets are unioned in so the popups clear both sets.
        boolean insetsApplied = displayEnv.insetsApplied;
        DisplayGeometry2 geometry = displayEnv.geometry;
        Sides insets = displayEnv.insets;
        if (insetsApplied) {
            insets = insets.union(displayEnv.extraInsets);
        }
        int left = insets.left;
        int width = geometry.width;
        int right = insets.right;
        // Horizontal room after side insets and a 16 dp margin each side; e.g. width 1080, no
        // insets, density 2.75 gives 1080 - 88 = 992 px.
        int availableWidth = width - left - right - (int) (32.0F * density);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the text wraps within availableWidth, with
        // negative room clamped to 0; mode 0 is UNSPECIFIED, so heights and the button bar take
        // their natural size.
        textView.measure(View.MeasureSpec.makeMeasureSpec(availableWidth < 0 ? 0 : availableWidth, Integer.MIN_VALUE),
                View.MeasureSpec.makeMeasureSpec(0, 0));
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        int measuredHeight = geometry.height;
        int textHeight = textView.getMeasuredHeight();
        int layoutHeight = linearLayout.getMeasuredHeight();
        FloatClosedRange range = (FloatClosedRange) anchorRange.value;
        int bottomInset = insets.bottom;
        int topInset = insets.top;
        int margin = (int) (16.0F * density);
        // textOffset stacks the text height, a 16 dp margin and an 8 dp gap; totalHeight adds the
        // button bar, giving the whole height the popups need.
        int textOffset = textHeight + margin + (int) (8.0F * density);
        int totalHeight = layoutHeight + textOffset;
        // Heights become fractions of the display height to compare with the fractional region
        // range; max(1, ...) avoids dividing by zero.
        float max = (float) Math.max(1, measuredHeight);
        // E.g. height 2400, top inset 100, totalHeight 300: topLimit = 400 / 2400 ≈ 0.167, so a
        // region starting at 0.1 counts as near the top.
        float topLimit = (topInset + totalHeight) / max;
        float bottomLimit = (measuredHeight - bottomInset - totalHeight) / max;
        VerticalAnchor verticalAnchor = VerticalAnchor.TOP;
        if (range != null) {
            boolean nearTop = range.start < topLimit;
            boolean nearBottom = range.endInclusive > bottomLimit;
            // Anchoring switches to BOTTOM only when the region reaches into the top band but not
            // the bottom band; a region spanning both, or a null range, keeps TOP.
            if (nearTop && !nearBottom) {
                verticalAnchor = VerticalAnchor.BOTTOM;
            }
        }
        int edge = verticalAnchor == VerticalAnchor.TOP ? topInset : bottomInset;
        // Gravity ORs 1 (Gravity.CENTER_HORIZONTAL) with the vertical anchor; x is (left - right)
        // / 2 to centre between uneven side insets, e.g. left 0 and right 132 give -66; the last
        // two values are textOffset and margin, each plus the inset of the chosen edge.
        return new PlacementData(1 | verticalAnchor.gravity, (left - right) / 2, textOffset + edge, margin + edge);
    }

    /**
     * regionView ends null whether or not a window existed, so repeated calls remove nothing more.
     */
    public final void removeOverlay() {
        if (this.regionView != null) {
            this.windowManagerHelper.removeOverlayWindow(this.regionView);
        }
        this.regionView = null;
    }

    /**
     * Removes the selector and both instruction windows and sets livePaused back to false when a
     * service exists.
     */
    public final void dismissAll() {
        removeOverlay();
        if (this.instructionLayout != null) {
            this.windowManagerHelper.removeOverlayWindow(this.instructionLayout);
        }
        this.instructionLayout = null;
        if (this.instructionView != null) {
            this.windowManagerHelper.removeOverlayWindow(this.instructionView);
        }
        this.instructionView = null;

        CaptureService paused2 = CaptureService.instance;
        CaptureService service = CaptureService.instance;
        if (service != null) {
            service.livePaused = false;
        }

        // layoutHelper is told only when lastDisplayId actually changes to null, matching the
        // update in showInstructions.
        if (!tb1.a(this.lastDisplayId, null)) {
            this.lastDisplayId = null;
            this.layoutHelper.a();
        }
    }

    /**
     * With z false a kept-alive region stays; otherwise pending main-handler work is dropped, the
     * view's animation is cancelled, the view is made INVISIBLE (4) and removed, and keepAlive,
     * displayId and hideAnimation are reset.
     */
    public final void hideRegion(boolean z) {
        if (z || !this.keepAlive) {
            this.mainHandler.removeCallbacksAndMessages(null);
            View view = this.regionDisplay;
            if (view != null) {
                view.animate().cancel();
                view.setVisibility(4);
                this.windowManagerHelper.removeOverlayWindow(view);
            }
            this.regionDisplay = null;
            this.keepAlive = false;
            this.displayId = -1;
            this.hideAnimation = null;
        }
    }

    /**
     * Replaces any selector window with a new RegionSelectView on the given display, preset to the
     * region's bounds and reporting changes to onRegionChanged; it returns without adding anything
     * when the display context has no WindowManager.
     */
    public final void addOverlay(Display display, LiveRegion liveRegion, gy0 onRegionChanged) {
        removeOverlay();
        Context context2 = this.context;
        Context createDisplayContext = context2.createDisplayContext(display);
        WindowManager wrap = createDisplayContext.getSystemService(WindowManager.class);
        WindowManagerWrapper apply = wrap != null ? new WindowManagerWrapper(wrap) : null;
        if (apply == null) {
            return;
        }
        RegionSelectView instance = new RegionSelectView(Objects.requireNonNull(context2.createDisplayContext(display)));
        instance.setRegion(liveRegion.top, liveRegion.bottom, liveRegion.left, liveRegion.right);
        instance.setOnRegionChanged(onRegionChanged);
        // Full-screen window (-1 is MATCH_PARENT); flags 264 are FLAG_NOT_FOCUSABLE plus
        // FLAG_LAYOUT_IN_SCREEN (8 + 256), and format -3 is PixelFormat.TRANSLUCENT.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-1, -1, this.windowManagerHelper.windowType, 264, -3);
        this.windowManagerHelper.addOverlayWindow(instance, apply, layoutParams, display.getDisplayId(), SystemBarGroup.INSTANCE);
        this.regionView = instance;
    }

    /**
     * Order matters: dismissAll sets livePaused to false, so the pause must be set after it, and
     * hideRegion(true) removes even a kept-alive region before the selector and instruction
     * windows are added.
     */
    public final void showInstructions(Display display) {
        this.dismissAll();

        CaptureService paused = CaptureService.instance;
        CaptureService service2 = CaptureService.instance;
        if (service2 != null) {
            service2.livePaused = true;
        }

        this.visibilityTracker.a();

        this.hideRegion(true);

        CaptureService service = CaptureService.instance;
        FloatClosedRange range = null;
        LiveRegion region;
        // A missing service, no style for the display, or an empty style leaves region null, so a
        // default LiveRegion with bounds 0.25 and 0.75 is used and range stays null.
        if (service == null || (region = service.styleForDisplay(display.getDisplayId())) == null || region.isEmpty()) {
            region = null;
        }
        this.addOverlay(display, region == null ? new LiveRegion("", 0.25F, 0.75F, 0.25F, 0.75F, null, 32) : region, new ValueExtractor(26));

        RegionSelectView regionSelectView = this.regionView;
        if (regionSelectView != null) {
            regionSelectView.setOnDragStart(new OverlayActionListener(this, 0));
        }
        Context context2 = this.context.createDisplayContext(display);
        WindowManager wrap = context2.getSystemService(WindowManager.class);
        WindowManagerWrapper apply = wrap != null ? new WindowManagerWrapper(wrap) : null;
        if (apply != null) {
            float density = context2.getResources().getDisplayMetrics().density;
            ContextThemeWrapper wrapContextWithTheme = ThemeUtilsKt.wrapContextWithTheme(context2);
            LinearLayout buttonBar = RegionOverlayViews.createButtonBar(context2, wrapContextWithTheme, new OverlayActionListener(this, 1), new DisplayActionListener(this, display, 0), new DisplayActionListener(this, display, 1));
            TextView instructionText = RegionOverlayViews.createInstructionText(context2, wrapContextWithTheme, R.string.region_overlay_drag_instruction);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, -2, this.windowManagerHelper.windowType, 264, -3);
            // The text window uses 280, which is 264 plus FLAG_NOT_TOUCHABLE (16), so touches pass
            // through it while the button bar stays touchable; -2 is WRAP_CONTENT.
            WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams(-2, -2, this.windowManagerHelper.windowType, 280, -3);
            // anchorRange is one mutable box shared by both PopupPositionUpdaters and
            // RegionDragEnd; while it holds null, computeOverlayPosition keeps the popups at TOP.
            BoxedValue anchorRange = new BoxedValue(0);
            if (region != null) {
                range = new FloatClosedRange(region.top, region.bottom);
            }
            anchorRange.value = range;
            LayoutCallback vb = new LayoutCallback(new PopupPositionUpdater(instructionText, density, buttonBar, anchorRange, 0));
            LayoutCallback vb2 = new LayoutCallback(new PopupPositionUpdater(instructionText, density, buttonBar, anchorRange, 1));
            this.windowManagerHelper.addOverlayWindow(buttonBar, apply, layoutParams, display.getDisplayId(), vb);
            this.instructionLayout = buttonBar;
            this.windowManagerHelper.addOverlayWindow(instructionText, apply, layoutParams2, display.getDisplayId(), vb2);
            this.instructionView = instructionText;
            Integer valueOf = display.getDisplayId();
            // layoutHelper is told only when the display holding the instructions changes.
            if (!tb1.a(this.lastDisplayId, valueOf)) {
                this.lastDisplayId = valueOf;
                this.layoutHelper.a();
            }

            RegionSelectView regionSelectView2 = this.regionView;
            if (regionSelectView2 != null) {
                regionSelectView2.setOnDragEnd(new RegionDragEnd(anchorRange, regionSelectView2, this, display, buttonBar, instructionText));
            }
        }
    }

    /**
     * Always removes any previous region overlay first; an empty region or a display context
     * without a WindowManager then leaves nothing shown.
     */
    public final void showRegion(Display display, LiveRegion liveRegion, boolean keepAlive) {
        this.hideRegion(true);
        if (!liveRegion.isEmpty()) {
            Context context2 = this.context;
            Context createDisplayContext = context2.createDisplayContext(display);
            WindowManager wrap = createDisplayContext.getSystemService(WindowManager.class);
            CallbackSwitch overlayCleanup = null;
            WindowManagerWrapper apply = wrap != null ? new WindowManagerWrapper(wrap) : null;
            if (apply != null) {
                float f = createDisplayContext.getResources().getDisplayMetrics().density;
                String label = liveRegion.label(createDisplayContext);
                ContextThemeWrapper wrapContextWithTheme = ThemeUtilsKt.wrapContextWithTheme(context2);
                int accentColor = ThemeUtilsKt.getThemeColor(wrapContextWithTheme, R.attr.ptAccent);
                int backgroundColor = ThemeUtilsKt.getThemeColor(wrapContextWithTheme, R.attr.ptBg);
                LiveRegionOverlayView liveRegionOverlayView = new LiveRegionOverlayView(liveRegion, label, f, createDisplayContext, accentColor, backgroundColor, keepAlive);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-1, -1, this.windowManagerHelper.windowType, 280, -3);
                this.windowManagerHelper.addOverlayWindow(liveRegionOverlayView, apply, layoutParams, display.getDisplayId(), SystemBarGroup.INSTANCE);
                this.regionDisplay = liveRegionOverlayView;
                this.keepAlive = keepAlive;
                this.displayId = display.getDisplayId();
                // Kept-alive regions store a CallbackSwitch in hideAnimation; others store null
                // and get a TaskRunnable posted 400 ms later on mainHandler, which any later
                // hideRegion call drops if it has not run yet.
                this.hideAnimation = keepAlive ? new CallbackSwitch(this, liveRegionOverlayView, createDisplayContext, 8) : overlayCleanup;
                if (!keepAlive) {
                    TaskRunnable task = new TaskRunnable(5, liveRegionOverlayView, this);
                    this.mainHandler.postDelayed(task, 400L);
                }
            }
        }
    }

    /** Shows region on display until hide is called. */
    public final void show(Display display, LiveRegion liveRegion) {
        showRegion(display, liveRegion, true);
    }

    /** Removes the shown region, even one kept alive. */
    public final void hide() {
        hideRegion(true);
    }
}
