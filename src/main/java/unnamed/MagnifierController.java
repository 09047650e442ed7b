/*
 * Drives a floating lens window that shows word lookups next to an anchor point. updateLensLayout
 * creates the WordLookupView inside a KeyNavigationFrameLayout and attaches it to the window
 * manager, either directly or through the OverlayHost3 adapter, rebuilding it when theme, display
 * state or size change; it then places the lens above or below the anchor. show makes it
 * interactive and grows it through adjustHeight and animateTo, resetWindow returns it to the
 * passive state, and hide and dismiss tear it down. lensView, lensWindow and lensLayoutParams are
 * set together on attach and cleared together in hide.
 */
package unnamed;

import kotlinx.coroutines.Job;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import android.view.ViewManager;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class MagnifierController {
    public final Context context;
    public final WindowManager windowManager;
    public final int windowType;
    public final OverlayHost3 windowAdapter;
    public final boolean overlayEnabled;
    public final boolean darkThemeEnabled;
    public final float density;
    public Supplier showAction;
    public Supplier dismissAction;
    public Supplier onCreateCallback;
    public Supplier onCloseCallback;
    public LambdaDispatcher dispatcher;
    public WordLookupView lensView;
    public KeyNavigationFrameLayout lensWindow;
    public WindowManager.LayoutParams lensLayoutParams;
    /**
     * Width of the lens panel as computed in updateLensLayout; updateLensPosition and the arrow
     * clamping in show read it.
     */
    public int lensWidth;
    public boolean useSystemTheme;
    /**
     * 120dp in pixels, truncated, for example 240 at density 2.0; this is the collapsed lens
     * height and the value currentOffset is reset to.
     */
    public final int minLensSize;
    public int anchorX;
    /**
     * Translation X applied to the lens content by updateLensPosition; anchorX minus this value
     * gives the arrow position inside the lens.
     */
    public int horizontalOffset;
    public final float padding;
    public final int verticalMargin;
    public final int edgePadding;
    public final int cornerSize;
    /**
     * Half of cornerSize, for example 80 / 2 = 40 at density 2.0; used as header space in
     * measureLensHeight and in the placement threshold.
     */
    public final int halfLensSize;
    public final float strokeWidth;
    /**
     * One fifth of minLensSize, for example 240 / 5 = 48; used only, negated, in the above/below
     * threshold when an adapter hosts the window.
     */
    public final int offsetStep;
    public final int arrowSize;
    /**
     * Edge the lens grows from: the lens bottom (top + minLensSize) when it sits above the anchor,
     * and its top when it sits below.
     */
    public int anchorOffset;
    public final int minMargin;
    /**
     * Window height from the last updateLensLayout; measureLensHeight uses it as the lower bound
     * before insets.
     */
    public int windowHeight;
    public boolean placedBelow;
    public boolean warmUpOnAttach;
    /**
     * Current lens height. adjustHeight compares against it and animateTo animates from it; hide,
     * resetWindow and updateLensLayout set it back to minLensSize.
     */
    public int currentOffset;
    public ValueAnimator sizeAnimator;
    public TernaryOperation transitionState;
    public TaskRunnable5 onShown;
    public Transformer transitionIn;
    public Transformer exitTransition;
    public Transformer enterTransition;
    public Bitmap cachedPreview;
    public SizeChangeListener sizeListener;
    /**
     * Dark-theme flag and display state from the previous updateLensLayout; a change forces the
     * lens to be rebuilt.
     */
    public Pair2 lastConfig;
    /** What the word card shown by the lens calls back: the card itself, its list, its dismissal and its two sense actions. */
    public kotlin.jvm.functions.Function1 cardCallback;
    public kotlin.jvm.functions.Function1 listCallback;
    public kotlin.jvm.functions.Function0 dismissCallback;
    public kotlin.jvm.functions.Function1 primaryActionCallback;
    public kotlin.jvm.functions.Function1 secondaryActionCallback;
    /** The player of a lens row's speaker (SuspendCoroutineBody 29, the lens's animationSpec): reads a result's word aloud. */
    public kotlin.jvm.functions.Function2 speakCallback;

    public MagnifierController(Context context, WindowManager windowManager, int windowType, OverlayHost3 windowAdapter, boolean overlayEnabled, boolean darkThemeEnabled, int defaultsMask) {
        // bits 0x10 and 0x20 of the mask force the two flags on
        boolean overlay = (defaultsMask & 0x10) != 0 ? true : overlayEnabled;
        boolean darkTheme = (defaultsMask & 0x20) != 0 ? true : darkThemeEnabled;
        this.context = context;
        this.windowManager = windowManager;
        this.windowType = windowType;
        this.windowAdapter = windowAdapter;
        this.overlayEnabled = overlay;
        this.darkThemeEnabled = darkTheme;
        // Every pixel size below derives from the display density and is truncated to int; for
        // example at 2.75, 120dp gives 330 and 16dp gives 44.
        this.density = context.getResources().getDisplayMetrics().density;
        this.minLensSize = ((int)(120.0f * this.density));
        this.padding = ((int)(16.0f * this.density));
        this.verticalMargin = ((int)(25.0f * this.density));
        this.edgePadding = ((int)(10.0f * this.density));
        this.cornerSize = ((int)(40.0f * this.density));
        this.halfLensSize = this.cornerSize / 2;
        // The stroke width stays 2.0 at every density, unlike the other sizes.
        this.strokeWidth = 2.0f;
        this.offsetStep = this.minLensSize / 5;
        this.arrowSize = ((int)(32.0f * this.density));
        this.minMargin = ((int)(8.0f * this.density));
        this.currentOffset = this.minLensSize;
    }

    /**
     * Only grows the lens, and only while show has set interceptTouch: with currentOffset 240, a
     * measured 400 animates 240 to 400, while a measured 200 changes nothing.
     */
    public final void adjustHeight() {
        int newHeight;
        final WordLookupView view = this.lensView;
        if(view != null && view.interceptTouch) {
            newHeight = this.measureLensHeight(view);
            if(newHeight > this.currentOffset) {
                this.animateTo(view, newHeight);
            }
        }
    }

    /**
     * Returns false without side effects unless the lens view, window and layout params all exist,
     * so updateLensLayout must have attached the lens first.
     */
    public final boolean show() {
        final WordLookupView lensView = this.lensView;
        if(lensView == null) {
            return false;
        }
        final KeyNavigationFrameLayout wrapper = this.lensWindow;
        if(wrapper == null) {
            return false;
        }
        final WindowManager.LayoutParams lensParams = this.lensLayoutParams;
        if(lensParams == null) {
            return false;
        }

        // The shared theme is used only when darkThemeEnabled is set and DarkModeChecker also
        // reports dark mode.
        boolean useSharedTheme;
        final Context context = this.context;
        if(!this.darkThemeEnabled) {
            useSharedTheme = false;
        }
        else {
            useSharedTheme = DarkModeChecker.isEnabled(context);
        }

        this.useSystemTheme = useSharedTheme;

        int flags;
        if(this.useSystemTheme) {
            final OverlayHost3 windowHost = this.windowAdapter;
            Integer consumeMask = null;
            // Without an adapter, consumeMask stays null unless an Activity is found, it has a
            // window and decor view, the API level is 30 or higher and root insets exist.
            if(windowHost == null) {
                // find the hosting activity to learn which system bars are hidden
                Context current = context;
                while(current != null && !(current instanceof Activity)) {
                    current = current instanceof ContextWrapper ? ((ContextWrapper) current).getBaseContext() : null;
                }
                Activity activity = (Activity) current;
                if(activity != null) {
                    Window window = activity.getWindow();
                    if(window != null) {
                        View decorView = window.getDecorView();
                        if(decorView != null && Build.VERSION.SDK_INT >= 30) {
                            WindowInsets rootInsets = decorView.getRootWindowInsets();
                            if(rootInsets != null) {
                                // For example, a hidden status bar with a visible navigation bar
                                // gives only the status-bar type; both hidden gives both types
                                // ORed together.
                                int hiddenBars = !rootInsets.isVisible(WindowInsets.Type.statusBars()) ? WindowInsets.Type.statusBars() : 0;
                                consumeMask = !rootInsets.isVisible(WindowInsets.Type.navigationBars())
                                        ? hiddenBars | WindowInsets.Type.navigationBars() : hiddenBars;
                            }
                        }
                    }
                }
            }
            else {
                // With an adapter, the adapter decides which bar types apply for this window type.
                consumeMask = windowHost.systemBarTypes(this.windowType);
            }
            ViewUtil.applyInsetTypes(wrapper, consumeMask);
            flags = 17040160;
        }
        else {
            flags = 17040168;
        }

        lensParams.flags = flags;

        // A failed layout update is swallowed; show still wires the listeners and returns true.
        try {
            this.windowManager.updateViewLayout(wrapper, lensParams);
        }
        catch(Exception e) {
        }

        wrapper.keyNavigationEnabled = true;

        wrapper.outsideTouchListener = new OutsideTouchListener(this, 0);
        wrapper.cancelCallback = new Callback2(this, 4);
        wrapper.confirmCallback = new Callback2(this, 5);
        lensView.touchListener = new OutsideTouchListener(this, 1);

        lensView.setOnGenericMotionListener(new ScrollMotionListener(lensView));

        final PreDrawListener preDraw = new PreDrawListener(1, lensView);
        lensView.getViewTreeObserver().addOnPreDrawListener(preDraw);
        lensView.layoutListener = preDraw;
        lensView.requestFocus();

        // interceptTouch is what isLensShown and adjustHeight test, so it must be set before
        // adjustHeight runs below.
        lensView.interceptTouch = true;

        // The arrow x in lens coordinates is clamped to [edgePadding, lensWidth - edgePadding]:
        // anchorX 50, offset 20, edgePadding 27 and width 600 give 30; anchorX 30 gives 10, raised
        // to 27.
        final int arrowX = this.anchorX - this.horizontalOffset;
        final int lensWidth = this.lensWidth;
        final int minArrowX = this.edgePadding;
        lensView.setArrow(MathUtil.coerceIn(arrowX, minArrowX, lensWidth - minArrowX), true);

        this.adjustHeight();
        // onShown runs after the height adjustment has started, so it sees the lens already
        // interactive.
        final TaskRunnable5 onShown = this.onShown;
        if(onShown != null) {
            onShown.run();
        }

        return true;
    }

    /**
     * Without a window this returns at once and leaves the other lens fields untouched.
     */
    public final void hide() {
        final KeyNavigationFrameLayout wrapper = this.lensWindow;
        if(wrapper == null) {
            return;
        }
        // The helper is read from the window before the fields are cleared, because the deferred
        // detach below depends on it.
        Finishable keyEventHelper = wrapper.keyEventHelper;
        final WordLookupView lensView = this.lensView;
        if(lensView != null) {
            lensView.reset();
        }

        final WordLookupView lensView1 = this.lensView;
        if(lensView1 != null) {
            // Only the child jobs of the view scope's job are cancelled; the scope job itself
            // stays active.
            lensView1.definitionsController.clear();
            // cancel every job still running in the view's scope
            Job job = (Job) lensView1.scope.getCoroutineContext().get(CoroutineKeys.JOB);
            if(job != null) {
                for(Iterator iterator = job.getChildren().iterator(); iterator.hasNext();) {
                    Job child = (Job) iterator.next();
                    child.cancel(null);
                }
            }
            lensView1.pendingContent = null;
            lensView1.previousContent = null;
            lensView1.contentCallback = null;
            lensView1.heightCallback = null;
        }

        if(this.sizeAnimator != null) {
            this.sizeAnimator.cancel();
        }

        this.sizeAnimator = null;
        this.currentOffset = this.minLensSize;

        // The fields are cleared before detaching, so calls made during a deferred detach see no
        // lens; the params are kept locally for the deferred branch.
        this.lensView = null;
        this.lensWindow = null;
        WindowManager.LayoutParams lensParams = this.lensLayoutParams;
        this.lensLayoutParams = null;

        final DispatchTask3 detach = new DispatchTask3(27, this, wrapper);
        // while transitions are still running, hide the window and detach once they end
        if(!((LinkedHashSet)keyEventHelper.running).isEmpty() && lensParams != null) {
            wrapper.setVisibility(4);

            lensParams.flags |= 16;
            try {
                this.windowManager.updateViewLayout(wrapper, lensParams);
            }
            catch(Exception e) {
            }

            keyEventHelper.runWhenIdle(detach);
            return;
        }

        // When no transitions are running, or there are no params, the window is detached right
        // away.
        detach.execute();
    }

    /**
     * Returns an attached lens to its passive, collapsed state without detaching it; does nothing
     * unless the view, window and params all exist.
     */
    public final void resetWindow() {
        final WordLookupView lensView = this.lensView;
        if(lensView == null) {
            return;
        }
        final KeyNavigationFrameLayout wrapper = this.lensWindow;
        if(wrapper == null) {
            return;
        }
        final WindowManager.LayoutParams lensParams = this.lensLayoutParams;
        if(lensParams == null) {
            return;
        }

        if(this.sizeAnimator != null) {
            this.sizeAnimator.cancel();
        }
        this.currentOffset = this.minLensSize;
        lensView.setExpandedOffset(this.currentOffset, null);

        wrapper.keyNavigationEnabled = false;

        wrapper.outsideTouchListener = null;
        wrapper.cancelCallback = null;
        // The same flag choice as at creation in updateLensLayout, so the window gets back its
        // creation flags for the same adapter.
        int newFlags = 16778008;

        final OverlayHost3 windowHost = this.windowAdapter;
        if(windowHost != null && (windowHost.windowType == 2038)) {
            newFlags = 16777992;
        }

        lensParams.flags = newFlags;
        try {
            this.windowManager.updateViewLayout(wrapper, lensParams);
        }
        catch(Exception e) {
        }

        // The view loses its word, header, snapshot and arrow, so the next show starts from an
        // empty lens.
        lensView.reset();
        lensView.setWord(null);
        lensView.updateHeader(null, null, null);

        lensView.snapshotBitmap = null;
        lensView.invalidate();

        lensView.setArrow(0, false);
    }

    /**
     * Returns false and skips dismissAction when no lens exists; otherwise the window is torn down
     * before the callback runs.
     */
    public final boolean dismiss() {
        if(this.lensView == null) {
            return false;
        }

        final Supplier dismiss = this.dismissAction;
        this.hide();

        if(dismiss != null) {
            dismiss.invoke();
        }

        return true;
    }

    /** The explanation shown in the lens for the definition with this id (null: the main entry), or null. */
    public final Explanation2 getCaptureResult(Integer id) {
        final WordLookupView lensView = this.lensView;
        if(lensView == null) {
            return null;
        }
        DefinitionsController controller = lensView.definitionsController;
        // Linear scan; Intrinsics.areEqual compares ids null-safely, and with duplicate ids the
        // first match wins.
        for(Object item : controller.items) {
            if(Intrinsics.areEqual(((DefinitionItem) item).id, id)) {
                return controller.lookupExplanation(item);
            }
        }
        return null;
    }

    /**
     * Returns the controller's row for the first item whose id equals the given id, or null when
     * there is no lens or no match.
     */
    public final Candidate2 findDefinitionRow(Integer id) {
        final WordLookupView lensView = this.lensView;
        if(lensView != null) {
            DefinitionsController controller = lensView.definitionsController;
            Iterator iterator = controller.items.iterator();
            Object found;
            // The loop leaves found as null once the iterator is exhausted, and otherwise as the
            // first matching item.
            do {
                if(!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while(!Intrinsics.areEqual(((DefinitionItem) found).id, id));
            DefinitionItem item = (DefinitionItem) found;
            if(item != null) {
                return controller.rowFor(item);
            }
            return null;
        }
        return null;
    }

    /**
     * Returns true once the lens is attached and placed for anchor (x, y) in a window of width by
     * height; localY is added to the anchor's y when the lens is placed below it.
     */
    public final boolean updateLensLayout(int x, int y, int width, int height, int localY) {
        final Context context = this.context;
        Boolean darkTheme = ThemeUtils.isDarkTheme(context);
        Integer displayState = (Integer) new DisplayHelper(context).read().first;
        Pair2 config = new Pair2(darkTheme, displayState);
        WindowManager.LayoutParams currentParams = this.lensLayoutParams;
        Pair2 currentSize;
        if(currentParams != null) {
            Integer currentWidth = currentParams.width;
            Integer currentHeight = currentParams.height;
            currentSize = new Pair2(currentWidth, currentHeight);
        }
        else {
            currentSize = null;
        }

        // A rebuild happens only for an existing lens. For example, the same config with params
        // 1080x2000 and a new size of 1080x1800 rebuilds it: hide clears lensView and the creation
        // branch below runs again.
        boolean rebuilt;
        if(this.lensView != null) {
            if(Intrinsics.areEqual(this.lastConfig, config)) {
                Integer newWidth = width;
                Integer newHeight = height;
                rebuilt = !Intrinsics.areEqual(currentSize, new Pair2(newWidth, newHeight));
            }
            else {
                rebuilt = true;
            }
        }
        else {
            rebuilt = false;
        }

        if(rebuilt) {
            this.hide();
        }
        // Recorded even if attaching fails later, so the next call compares against this config.
        this.lastConfig = config;

        // 85% of the width, capped at 380dp: width 1080 at density 2.75 gives 918 against 1045, so
        // 918; width 1440 at density 2.0 gives 1224, capped to 760.
        int targetWidth = (int)(width * 0.85F);
        int maxWidth = (int)(380.0F * this.density);
        if(targetWidth > maxWidth) {
            targetWidth = maxWidth;
        }

        final OverlayHost3 windowHost = this.windowAdapter;
        // Runs on the first call or after hide has cleared lensView.
        if(this.lensView == null) {
            ContextThemeWrapper themedContext = ThemeUtils.wrap(context);
            Callback2 callback6 = new Callback2(this, 6);
            ControllerAction action2 = new ControllerAction(this, 2);
            ActionDispatcher2 listener = new ActionDispatcher2(4, this);
            Callback2 callback7 = new Callback2(this, 7);
            ControllerAction action0 = new ControllerAction(this, 0);
            ControllerAction action1 = new ControllerAction(this, 1);
            SuspendCoroutineBody task = new SuspendCoroutineBody(this, null, 29);
            Callback2 callback1 = new Callback2(this, 1);
            Callback2 callback2 = new Callback2(this, 2);
            WordLookupView view = new WordLookupView(themedContext, targetWidth, this.minLensSize, this.halfLensSize, this.padding,
                    this.strokeWidth, this.edgePadding, this.cornerSize, this.density, callback6, action2, listener, callback7,
                    action0, action1, task, callback1, this.overlayEnabled, callback2);
            KeyNavigationFrameLayout frame = new KeyNavigationFrameLayout(themedContext, view, targetWidth);
            frame.insetsChangeCallback = new Callback2(this, 3);
            int type = windowHost == null ? 1000 : 2032;
            int flags = windowHost != null && windowHost.windowType == 2038 ? 16777992 : 16778008;
            // The window covers the full width and height that were passed in; the lens is
            // positioned inside it by translation and offsets, not by params.x and params.y.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, type, flags, -3);
            params.gravity = 8388659;
            params.x = 0;
            params.y = 0;
            boolean attached;
            if(windowHost != null) {
                attached = windowHost.attach(frame, this.windowManager, params, this.windowType, AttachOptions.DEFAULT);
            }
            else {
                // An exception from addView is swallowed and leaves attached false.
                ViewManager manager = this.windowManager;
                attached = false;
                try {
                    manager.addView(frame, params);
                    attached = true;
                }
                catch(Exception e) {
                }
            }
            // The fields are set only on success, so a failed attach leaves lensView null and
            // leads to the warning path below.
            if(attached) {
                this.lensView = view;
                this.lensWindow = frame;
                this.lensLayoutParams = params;
                if(this.warmUpOnAttach) {
                    DefinitionsController controller = view.definitionsController;
                    // Warm-up asks for the next page only when none is loading and more remain.
                    if(!controller.loading && controller.hasMore) {
                        controller.pager.loadNext();
                    }
                }
                view.snapshotBitmap = this.cachedPreview;
                view.invalidate();
            }
        }

        final WordLookupView shownView = this.lensView;
        final View frameView = this.lensWindow;
        if(shownView != null && frameView != null) {
            int verticalMargin = this.verticalMargin;
            int minLensSize = this.minLensSize;
            // Top of a collapsed lens above the anchor. At density 2.0 (margin 50, min 240), y =
            // 400 gives 110: with an adapter the threshold is -48 + 64 = 16 and without one it is
            // 40 + 64 = 104, so the lens stays above; y = 350 gives 60, and without an adapter it
            // goes below.
            int top = y - verticalMargin - minLensSize;
            // not enough room above the anchor: place the lens below it
            boolean below = top < (windowHost == null ? this.halfLensSize : -this.offsetStep) + this.arrowSize;
            float anchorY = y;
            shownView.touchX = x;
            shownView.touchY = anchorY;
            shownView.snapshotWidth = width;
            shownView.snapshotHeight = height;
            shownView.invalidate();
            // The placement is applied and the view relaid out only when the side actually flips.
            if(shownView.isBottomAnchored != below) {
                shownView.isBottomAnchored = below;
                shownView.applyPlacement();
                shownView.requestRelayout();
                shownView.invalidate();
            }
            frameView.setVisibility(0);
            this.anchorX = x;
            this.placedBelow = below;
            this.windowHeight = height;
            if(this.sizeAnimator != null) {
                this.sizeAnimator.cancel();
            }
            this.currentOffset = minLensSize;
            if(below) {
                // Below the anchor, top is min(y + localY + margin, max(height - minLensSize, 0)):
                // y 300, localY 40 and margin 50 give 390; with height 500, the limit 260 wins.
                int belowTop = y + localY + verticalMargin;
                top = height - minLensSize;
                if(top < 0) {
                    top = 0;
                }
                if(belowTop <= top) {
                    top = belowTop;
                }
            }
            this.anchorOffset = !below ? top + minLensSize : top;
            shownView.setExpandedOffset(minLensSize, top);
            this.lensWidth = targetWidth;
            // lensWidth must be stored first, because updateLensPosition reads it.
            this.updateLensPosition();
            shownView.invalidate();
            return true;
        }

        // Failure path: the lens is not attached. When an existing lens was just torn down,
        // dismissAction tells the caller it is gone.
        Log.w("MagnifierLens",
                StringBuilders.pair(width, height, "lens window did not attach at ", "", " (rebuilt=").append(rebuilt).append(")").toString());
        if(rebuilt) {
            final Supplier dismiss = this.dismissAction;
            if(dismiss != null) {
                dismiss.invoke();
            }
        }
        return false;
    }

    /**
     * Desired lens height: the measured content plus padding, at least minLensSize, and at most
     * the room between anchorOffset and the inset-adjusted window edge.
     */
    public final int measureLensHeight(WordLookupView view) {
        int headerSpace;
        int bottom = this.windowHeight;
        KeyNavigationFrameLayout wrapper = this.lensWindow;

        Insets visibleInsets = null;
        if(wrapper != null) {
            WindowInsetsCompat insets = wrapper.lastInsets;
            if(insets != null) {
                visibleInsets = insets.getInsets(647);
            }
        }

        int top = visibleInsets == null ? 0 : visibleInsets.top;
        int systemBottom = visibleInsets == null ? 0 : visibleInsets.bottom;
        int minMargin = this.minMargin;
        final int topConstraint = top + minMargin;
        final int bottomConstraint = bottom - systemBottom - minMargin;

        View definitionsHost = view.definitionsContainer;
        Pair2 padding = view.getVerticalPadding();
        int paddingTop = ((Number)padding.first).intValue();
        // contentPadding is the view's top and bottom padding plus two gaps; the content is
        // measured at the lens width minus those two gaps.
        int height = ((Number)padding.second).intValue() + paddingTop;
        int gap = view.gap;
        int doubleGap = gap * 2;
        int contentPadding = height + (doubleGap);

        if(view.mode == LoadingMode.DEFINITIONS && (definitionsHost.getVisibility() == 8)) {
            definitionsHost = view.definitionsHost;
        }
        definitionsHost.measure(View.MeasureSpec.makeMeasureSpec(view.width - doubleGap, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));

        int availableSpace;
        int measuredHeight = definitionsHost.getMeasuredHeight() + contentPadding;
        if(view.headerRow.getVisibility() == 0) {
            headerSpace = this.halfLensSize;
        }
        else {
            headerSpace = 0;
        }

        // Above: anchorOffset 350, header 40, top inset 60 and margin 16 give 350 - 40 - 76 = 234.
        // Below: bottom 2000, system bottom 100, margin 16 and anchorOffset 390 give 1884 - 390 =
        // 1494.
        if(!this.placedBelow) {
            availableSpace = this.anchorOffset - headerSpace - topConstraint;
        }
        else {
            availableSpace = bottomConstraint - headerSpace - this.anchorOffset;
        }

        int minSize = this.minLensSize;
        // Raising the available space to minLensSize keeps the range passed to coerceIn from
        // having its max below its min; 234 becomes 240, which pins the result to 240.
        if(availableSpace < minSize) {
            availableSpace = minSize;
        }
        return MathUtil.coerceIn(measuredHeight, minSize, availableSpace);
    }

    /**
     * Shown means attached and made interactive by show; an attached but passive lens returns
     * false.
     */
    public final boolean isLensShown() {
        WordLookupView view = this.lensView;
        return view != null && view.interceptTouch;
    }

    public final void updateLensPosition() {
        int layoutTranslationX;
        final KeyNavigationFrameLayout window = this.lensWindow;
        if(window == null || (this.lensView == null) || (this.lensLayoutParams == null)) {
            return;
        }

        final WordLookupView lens = this.lensView;
        final WindowManager.LayoutParams lensParams = this.lensLayoutParams;
        // The desired left edge centres the lens on anchorX, then is clamped between the left
        // inset and the right limit.
        int desiredLeft = this.anchorX - (this.lensWidth / 2);
        final int windowWidth = lensParams.width;

        Insets b = null;
        WindowInsetsCompat insets = window.lastInsets;
        if(insets != null) {
            b = insets.getInsets(130);
        }
        int leftInset = b == null ? 0 : b.left;
        int rightInset = b == null ? 0 : b.right;

        // Taking the max with leftInset keeps the range from inverting when the lens is wider than
        // the room. For example, width 1080, no insets, lens 918 and anchorX 100 give desired
        // -359, clamped to [0, 162] as 0.
        int left = Math.max(leftInset, windowWidth - rightInset - this.lensWidth);
        layoutTranslationX = MathUtil.coerceInRange(desiredLeft, new IntRange(leftInset, left, 1));
        this.horizontalOffset = layoutTranslationX;
        window.content.setTranslationX((float)layoutTranslationX);

        // The arrow follows the new offset only while the lens is interactive; resetWindow hides
        // it otherwise.
        if(lens.interceptTouch) {
            int anchorWithOffset = this.anchorX - this.horizontalOffset;
            final int maxPos = this.lensWidth;
            final int min = this.edgePadding;
            lens.setArrow(MathUtil.coerceIn(anchorWithOffset, min, maxPos - min), true);
        }
    }

    public final void animateTo(WordLookupView view, int newSize) {
        if(this.sizeAnimator != null) {
            this.sizeAnimator.cancel();
        }

        // The panels start at the current height. Below the anchor the top stays at anchorOffset;
        // above it the top is anchorOffset minus the height, so the bottom stays fixed: 700 - 240
        // = 460 moves towards 700 - 400 = 300.
        view.setExpandedOffset(this.currentOffset, this.placedBelow ? this.anchorOffset : this.anchorOffset - this.currentOffset);
        view.pendingSnap = new Pair2(newSize, this.placedBelow ? this.anchorOffset : this.anchorOffset - newSize);
        view.layoutPanels(newSize, this.placedBelow ? this.anchorOffset : this.anchorOffset - newSize);

        final ValueAnimator sizeAnimator = ValueAnimator.ofInt(new int[]{this.currentOffset, newSize});
        sizeAnimator.setDuration(180);
        sizeAnimator.setInterpolator(new DecelerateInterpolator());
        sizeAnimator.addUpdateListener(new AnimatorUpdateHandler(1, this, view));
        sizeAnimator.addListener(new AnimatorListener(view, 1));
        sizeAnimator.start();
        // The animator is stored so that later calls to animateTo, hide, resetWindow or
        // updateLensLayout can cancel it.
        this.sizeAnimator = sizeAnimator;
    }

    /**
     * Pushes the result into the view even when the lens is passive; the height is recomputed only
     * when the lens is shown.
     */
    public final void updateCaptureConfig(WordEntry2 query, List results, boolean hasMore, LensLoadMoreState loadMoreState, OpenReason eventType) {
        final WordLookupView lensView = this.lensView;
        if(lensView != null) {
            lensView.showResult(new LookupResult(query, results, hasMore, loadMoreState), eventType);
        }

        if(this.isLensShown()) {
            this.adjustHeight();
        }
    }

    public final void setWord(WordEntry2 word) {
        final WordLookupView lensView = this.lensView;
        if(lensView != null) {
            lensView.setWord(word);
        }

        if(this.isLensShown()) {
            this.adjustHeight();
        }
    }

    /** setWord under the name the overlay presenter calls. */
    public final void setLensListener(WordEntry2 word) {
        setWord(word);
    }

    /**
     * Does nothing unless the view has pending content with a load-more state. The state is
     * rebuilt with the same count and the new flag, and the controller refreshes only when the
     * formatted label text changes.
     */
    public final void setEnabledState(boolean enabled) {
        final WordLookupView lensView = this.lensView;
        if(lensView != null) {
            final LookupResult lookupResult = lensView.pendingContent;
            if(lookupResult != null) {
                final LensLoadMoreState result = (LensLoadMoreState)lookupResult.loadMoreState;
                if(result != null) {
                    LensLoadMoreState targetState = new LensLoadMoreState(result.count, enabled);
                    lensView.pendingContent = new LookupResult((WordEntry2)lookupResult.entry, (List)lookupResult.related, lookupResult.relatedFirst, targetState);

                    final DefinitionsController controller = lensView.definitionsController;
                    final String formatted = lensView.formatLoadMoreLabel(targetState);
                    if(!Intrinsics.areEqual(controller.loadMoreLabel, formatted)) {
                        controller.loadMoreLabel = formatted;
                        controller.refresh();
                    }
                }
            }
        }
    }

    /** setEnabledState under the names the lookup starters call: marks the lens's "load more" as loading. */
    public final void setLoading(boolean loading) {
        setEnabledState(loading);
    }

    /**
     * Another name for setEnabledState.
     */
    public final void setEnabled(boolean loading) {
        setEnabledState(loading);
    }

    /**
     * Acts only when the flag changes; the width animation runs only if the placeholder is the
     * content currently displayed.
     */
    public final void setPlaceholderVisible(boolean visible) {
        final WordLookupView lensView = this.lensView;
        if(lensView != null && (lensView.showPlaceholderIcon != visible)) {
            lensView.showPlaceholderIcon = visible;
            if(lensView.contentKind == ContentKind.Placeholder) {
                lensView.animateContentWidth(ContentKind.Placeholder, false);
            }
        }
    }
}
