/*
 * Runs one floating card window: the constructor builds the card (toolbar, divider, page slot and
 * a compact capture button) and its window params, attach adds it and its two bottom corner
 * windows, and bindPage swaps the page view shown in the slot. Touch code stores the down point in
 * downRawX and downRawY and the gesture in dragSession; exceedsTouchSlop decides when a drag
 * starts, onDrag moves or resizes the window, and commitDrop or finishDrag ends the drag and saves
 * the bounds through persistBounds. A progress value from 0 to 1, driven by animateProgress and
 * drawn by applyProgress, shrinks the card toward flightRect, either while a drag nears a screen
 * side or when flyToRect closes the window.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvirix.CaptureService;
import com.lorvirix.R;
import com.lorvirix.ui.SectionHeaderRow;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One detached overlay window: the card with the toolbar, the page slot and
 * the compact capture button, plus one extra window per bottom corner.
 */
public final class DetachedWindow {

    public final WindowManagerWrapper windowManager;
    public final int windowId;
    public final OverlayHost3 overlayEnvironment;
    public final AppSettings overlayPrefs;
    public final TaggedDelegate overlayHost;

    public final ContextThemeWrapper context;
    /**
     * Display density; every size below is a dp value times it, e.g. at density 3 the padding is 6
     * px, the button 102 px and a row 156 px.
     */
    public final float density;
    /**
     * Platform touch slop in pixels; exceedsTouchSlop compares finger movement against it.
     */
    public final int touchSlop;
    public final HyMt2ModelSupport geometry;
    /**
     * Gap between the window edge and the card on every side; writeLayoutParams grows the window
     * by it so the card lands exactly on windowBounds.
     */
    public final int padding;
    public final int buttonSize;
    public final int iconSize;
    public final int rowHeight;
    public final int dividerHeight;
    public final int accentColor;
    public final int accentOnColor;
    // The frame's corner brackets: the accent while expanded, the muted text color otherwise.
    public final int activeColor;
    public final int inactiveColor;

    /**
     * Root view of the window; it holds the card and, during a flight, the handle container.
     */
    public final OverlayFrameView container;
    /**
     * One params object for the window's whole life: writeLayoutParams and applyProgress write
     * into it, and attach hands it to the environment, so bounds written before attaching are
     * carried into the added window.
     */
    public final WindowManager.LayoutParams layoutParams;
    /** The card, clipped to its rounded background; a flight scales it toward the target rect. */
    public final FrameLayout cardLayout;
    public final GradientDrawable background;
    public final AutoSizeTagView captureButton;
    public final ActionBarView toolbar;
    public final FrameLayout pageSlot;
    public final LinearLayout contentColumn;

    public final ActionButton captureRow;
    public final ActionButton autoRow;
    public final ActionButton minimizeRow;

    public final DetachedPopupController popupController;
    /** Registered on the current page's section headers. */
    public final EventForwarder sectionListener;
    public final ActionButton ankiRow;
    public final ActionButton ankiMenuRow;
    public final ActionButton editRegionRow;
    public final ActionButton modeRow;

    /**
     * Page in the slot, or null; replaced only through bindPage, which also moves the section
     * listener and callbacks.
     */
    public DetachedResultController currentPage;

    /**
     * True only after addOverlayWindow reported success and until the window is removed; every
     * updateViewLayout call is gated on it.
     */
    public boolean attached;
    /**
     * Starts true; persistBounds uses it to choose which stored bounds entry it replaces.
     */
    public boolean keepLayout;
    /**
     * Whether the full content shows; starts true and changes only in setBarVisible, which then
     * restyles the card.
     */
    public boolean expanded;
    public int lastIndex;
    public int slotIndex;

    /**
     * Screen coordinates of the touch that began the gesture; dx and dy in onDrag and
     * exceedsTouchSlop are measured from here.
     */
    public float downRawX;
    public float downRawY;
    /**
     * Current gesture, null when none: a DragSession moves the window, a CornerDrag resizes it.
     */
    public WindowGesture dragSession;
    /**
     * Area the window may occupy; onDrag and persistBounds do nothing while it is null.
     */
    public RoomBounds dragBounds;
    public boolean canDrag;
    /**
     * Selects the slop rule in exceedsTouchSlop; reset to NONE whenever a drag ends or the window
     * closes.
     */
    public DragMode dragMode;
    public final FocusTracker focusListener;

    public boolean pendingFlag;
    public boolean imeMode;
    // Whether the soft keyboard currently shows over this window (from the window insets).
    public boolean imeVisible;
    public int savedWidth;
    public int savedHeight;
    /**
     * Card rectangle on screen without the padding; applyProgress places the window from it and
     * persistBounds saves it.
     */
    public FrameRect windowBounds;

    /** Flight target; only used while [progress] is above zero. */
    public Rect flightRect;
    /**
     * Set once flyToRect starts a snapshot flight; from then on flyToRect returns at once and
     * detachIfIdle removes the window.
     */
    public boolean flying;
    /**
     * Flight position from 0 (card at windowBounds) to 1 (card inside flightRect); targetProgress
     * holds where the running animator heads.
     */
    public float progress;
    public float targetProgress;
    /**
     * Running progress animation or null; animateProgress and flyToRect clear the field before
     * cancelling it.
     */
    public ValueAnimator progressAnimator;

    /**
     * Handle shown in the window while the card flies; its pixel size also sizes the flight target
     * rect built in onDrag.
     */
    public final EdgeHandle edgeHandle;
    public final FocusFrameLayout handleContainer;

    /**
     * Separate windows for the bottom-left and bottom-right corners; attach adds them and
     * flyToRect removes them.
     */
    public final List<OverlayWindow> cornerTargets;

    public DetachedWindow(Context context, WindowManagerWrapper windowManager, int windowId, OverlayHost3 overlayEnvironment, AppSettings overlayPrefs, TaggedDelegate overlayHost) {
        this.windowManager = windowManager;
        this.windowId = windowId;
        this.overlayEnvironment = overlayEnvironment;
        this.overlayPrefs = overlayPrefs;
        this.overlayHost = overlayHost;
        // Views are built with the themed context so theme attributes such as ptAccent and ptBg
        // resolve.
        this.context = ThemeUtilsKt.wrapContextWithTheme(context);
        this.density = this.context.getResources().getDisplayMetrics().density;
        this.touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();
        this.geometry = HyMt2ModelSupport.INSTANCE;
        this.padding = FloatRounder.round(2f * density);
        this.buttonSize = FloatRounder.round(34f * density);
        this.iconSize = FloatRounder.round(24f * density);
        this.rowHeight = FloatRounder.round(52f * density);
        this.dividerHeight = FloatRounder.round(density * 1f);
        this.accentColor = ThemeUtilsKt.getThemeColor(this.context, R.attr.ptAccent);
        this.accentOnColor = ThemeUtilsKt.getThemeColor(this.context, R.attr.ptAccentOn);
        this.activeColor = this.accentColor;
        this.inactiveColor = ThemeUtilsKt.getThemeColor(this.context, R.attr.ptTextMuted);
        this.container = new OverlayFrameView(this);

        this.background = new GradientDrawable();
        FrameLayout frameLayout = new FrameLayout(this.context);
        frameLayout.setId(R.id.detachedCard);
        frameLayout.setBackground(this.background);
        frameLayout.setClipToOutline(true);
        this.cardLayout = frameLayout;

        this.toolbar = new ActionBarView(this.context);
        FrameLayout framePage = new FrameLayout(this.context);
        framePage.setId(R.id.detachedPageSlot);
        this.pageSlot = framePage;
        LinearLayout linearColumn = new LinearLayout(this.context);
        linearColumn.setOrientation(LinearLayout.VERTICAL);
        this.contentColumn = linearColumn;
        AutoSizeTagView view = new AutoSizeTagView(this.context, null);
        view.setId(R.id.detachedCaptureButton);
        // Hidden at start because the window begins expanded; setBarVisible swaps it with the
        // content column.
        view.setVisibility(8);
        view.setOnClickListener(new ClickActionListener2(11, this));
        this.captureButton = view;
        this.popupController = new DetachedPopupController(this.context, windowManager, windowId, overlayEnvironment);
        this.sectionListener = new EventForwarder(this);
        // Toolbar icons: capture, auto translate, minimize, AnkiDroid.
        ActionButton actionButton = new ActionButton(this.context.getString(R.string.detached_bar_capture), R.id.detachedBarCapture, null, R.drawable.ic_capture, 56);
        actionButton.listener = new ToolbarActionHandler(1, this);
        this.captureRow = actionButton;
        ActionButton actionButton2 = new ActionButton(this.context.getString(R.string.live_mode_auto_label), R.id.detachedBarAuto, this.context.getString(R.string.live_mode_auto_translate_label), R.drawable.ic_play, 48);
        actionButton2.listener = new ToolbarActionHandler(2, this);
        this.autoRow = actionButton2;
        ActionButton actionButton3 = new ActionButton(this.context.getString(R.string.detached_bar_minimize), R.id.detachedBarMinimize, null, R.drawable.ic_window_minimize, 56);
        actionButton3.listener = new ToolbarActionHandler(3, this);
        this.minimizeRow = actionButton3;
        ActionButton actionButton4 = new ActionButton(this.context.getString(R.string.detached_bar_anki), R.id.detachedBarAnki, this.context.getString(R.string.cd_add_to_anki), R.drawable.ic_card_stack_add, 48);
        actionButton4.listener = new ToolbarActionHandler(4, this);
        this.ankiRow = actionButton4;

        String string3 = this.context.getString(R.string.cd_add_to_anki);
        this.ankiMenuRow = createMenuRow(R.drawable.ic_card_stack_add, string3, new ActionSource(1, this));
        String string4 = this.context.getString(R.string.floating_menu_edit_region);
        this.editRegionRow = createMenuRow(R.drawable.ic_crop, string4, new ActionSource(2, this));
        // The mode row starts with an empty label; refreshActions sets its icon and label from the
        // current state.
        this.modeRow = createMenuRow(R.drawable.ic_mode_off_on, "", new ActionSource(3, this));

        // Starts at 1 x 1 until bounds are written. Not focusable and not touch modal, so keys and
        // touches outside the window reach what lies behind; no layout limits, so the padded
        // window may extend past the screen, as flights need. Format -3 is
        // PixelFormat.TRANSLUCENT, so the rounded corners and padding show through.
        WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams(1, 1, overlayEnvironment.windowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR, -3);
        // Top-start gravity makes x and y plain offsets from the screen's top-left corner, which
        // writeLayoutParams and applyProgress rely on.
        layoutParams2.gravity = Gravity.TOP | Gravity.START;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 34 && sdk >= 34) {
            // From API 34 the public setter on the params is used.
            Api34Impl.disableMoveAnimation(layoutParams2);
        } else {
            // Older releases only have the hidden private flag for this.
            try {
                Field field = WindowManager.LayoutParams.class.getField("privateFlags");
                field.setInt(layoutParams2, field.getInt(layoutParams2) | 0x40);
            } catch (Exception e) {
                Log.i("DetachedWindow", "no switch for the system's move animation here: " + e.getClass().getSimpleName());
            } catch (LinkageError e) {
                Log.i("DetachedWindow", "no switch for the system's move animation here: " + e.getClass().getSimpleName());
            }
        }
        this.layoutParams = layoutParams2;
        this.keepLayout = true;
        this.expanded = true;
        // The tracker watches focus in the container's tree and reports through a reference to
        // setImeMode; attach registers it and flyToRect removes it.
        this.focusListener = new FocusTracker(this.container, new MultiActionHandler(1, this, DetachedWindow.class, "setImeMode", "setImeMode(Z)V", 0, 0, 16));
        toolbar.setActions(new ActionSet(captureRow, autoRow, ankiRow, minimizeRow));
        ActionSource ankiLongPress = new ActionSource(0, this);
        ((View) MapUtils.getValue(toolbar.viewsByAction, ankiRow)).setOnLongClickListener(new LongClickAdapter(1, ankiLongPress));
        toolbar.setOnMoreClick(new ToolbarActionHandler(0, this));
        // Toolbar at a fixed rowHeight, a divider line, then the page slot with weight 1 taking
        // the remaining height.
        contentColumn.addView(toolbar, new LinearLayout.LayoutParams(-1, rowHeight));
        View divider = new View(this.context);
        divider.setBackgroundColor(ThemeUtilsKt.getThemeColor(this.context, R.attr.ptDivider));
        contentColumn.addView(divider, new LinearLayout.LayoutParams(-1, dividerHeight));
        contentColumn.addView(pageSlot, new LinearLayout.LayoutParams(-1, 0, 1f));
        cardLayout.addView(contentColumn, new FrameLayout.LayoutParams(-1, -1));
        // The capture button covers the whole card over the content column; setBarVisible keeps
        // exactly one of the two visible.
        cardLayout.addView(captureButton, new FrameLayout.LayoutParams(-1, -1));
        // The card sits inside the window with a margin of [padding] on every side.
        ViewGroup.MarginLayoutParams cardParams = new FrameLayout.LayoutParams(-1, -1);
        int margin = this.padding;
        cardParams.setMargins(margin, margin, margin, margin);
        // This inset pairs with writeLayoutParams, which enlarges the window by the same padding
        // on each side.
        container.addView(cardLayout, cardParams);
        // Run once here so the capture icons, the mode row and the expanded card style are set
        // before the window is attached.
        this.refreshActions();
        this.updateBackground();
        this.edgeHandle = new EdgeHandle(this.context);
        // Built now but only added to the container by applyProgress while a flight rect is in
        // use.
        FocusFrameLayout focusFrameLayout = new FocusFrameLayout(this.context, 0);
        focusFrameLayout.addView(this.edgeHandle, new FrameLayout.LayoutParams(this.edgeHandle.getViewSizePx(), this.edgeHandle.getViewSizePx()));
        this.handleContainer = focusFrameLayout;
        this.dragMode = DragMode.NONE;
        // Both corner windows are built now; their attached flags stay false until attach
        // succeeds.
        this.cornerTargets = ListUtils.listOf(new OverlayWindow[]{new OverlayWindow(this, ButtonCorner.BOTTOM_LEFT), new OverlayWindow(this, ButtonCorner.BOTTOM_RIGHT)});
    }

    /** Ends a drag without a drop: stores the bounds and settles back. */
    public static final void finishDrag(DetachedWindow window) {
        // No gesture means nothing to end, so repeated calls are harmless.
        if (window.dragSession == null) {
            return;
        }
        window.dragSession = null;
        window.dragMode = DragMode.NONE;
        window.persistBounds();
        // At rest the environment is only told to invalidate this window; otherwise any progress
        // left from a side approach animates back to zero.
        if (window.progress == 0f) {
            window.overlayEnvironment.invalidate(window.windowId);
            return;
        }
        window.animateProgress(0f);
    }

    /**
     * Whether the finger has moved far enough to start the drag: drag mode
     * ordinal 1 accepts any direction, ordinal 2 only a clearly horizontal move.
     */
    public static final boolean exceedsTouchSlop(DetachedWindow window, MotionEvent motionEvent) {
        // Example with slop 8: in mode 2, dx 20 and dy 5 pass (20 > 16 and 20 >= 12.5), while dx
        // 20 and dy 10 fail because 20 < 25.
        int slop = window.touchSlop;
        float dx = motionEvent.getRawX() - window.downRawX;
        float dy = motionEvent.getRawY() - window.downRawY;
        switch (window.dragMode.ordinal()) {
            case 1:
                return (float) Math.hypot(dx, dy) > slop;
            case 2:
                return Math.abs(dx) > slop * 2 && Math.abs(dx) >= Math.abs(dy) * 2.5f;
            default:
                return false;
        }
    }

    /**
     * Releases a drag. A drag that reached a screen side turns the window into
     * the edge icon at the finger's height; any other drag keeps its bounds.
     */
    public static final void commitDrop(DetachedWindow window) {
        int windowId = window.windowId;
        WindowGesture gesture = window.dragSession;
        if (gesture == null) {
            return;
        }
        // Only a move drag can carry a side; a corner drag yields null and takes the plain branch.
        DragSession dragSession = gesture instanceof DragSession ? (DragSession) gesture : null;
        Side side = dragSession != null ? dragSession.side : null;
        // The gesture is cleared before the controller calls, so nothing run from there sees a
        // live drag.
        window.dragSession = null;
        window.dragMode = DragMode.NONE;
        if (side != null) {
            int anchorY = dragSession.anchorY;
            PopupController2 controller = (PopupController2) window.overlayHost.target;
            // The controller picks the icon's place on that side at the finger's last height;
            // placement and ICON style are saved under this window's id, then listeners are
            // notified and the icon shown.
            IconPlacement placement = controller.placeIcon(windowId, side, anchorY);
            AppSettings settings = new AppSettings(controller.context);
            settings.saveIconPlacement(windowId, placement);
            settings.saveWindowStyle(windowId, WindowStyle.ICON);
            controller.notifyChanged();
            controller.show(true);
            // Only a window still attached and not in a closing flight settles back to zero;
            // otherwise the drop ends here.
            if (window.attached && !window.flying) {
                window.persistBounds();
                window.animateProgress(0f);
                return;
            }
        } else {
            // Without a side, onDrag's last call either moved the window directly or set progress
            // heading back to 0, so only the bounds need saving and, at rest, an invalidate.
            window.persistBounds();
            if (window.progress == 0f) {
                window.overlayEnvironment.invalidate(windowId);
            }
        }
    }

    /**
     * Same hit test as findChildAt.
     */
    public static View findTouchedView(ViewGroup group, float x, float y) {
        return findChildAt(group, x, y);
    }

    /** The topmost visible descendant under the point, in [group]'s coordinates; [group] itself if none. */
    public static View findChildAt(ViewGroup group, float x, float y) {
        // Children are scanned from last to first so the one drawn on top wins; a point on a
        // child's left or top edge hits it, one on its right or bottom edge does not.
        for (int i = group.getChildCount() - 1; -1 < i; i--) {
            View child = group.getChildAt(i);
            // Visibility 0 is View.VISIBLE, so invisible and gone children never catch the point.
            if (child.getVisibility() == 0 && !(x < child.getLeft()) && !(x >= child.getRight())
                    && !(y < child.getTop()) && !(y >= child.getBottom())) {
                if (child instanceof ViewGroup) {
                    ViewGroup childGroup = (ViewGroup) child;
                    // The point is moved into the child group's coordinates: minus its position,
                    // plus its scroll. A group with no child under the point returns that group
                    // itself, not its parent.
                    return findChildAt(childGroup, x - childGroup.getLeft() + childGroup.getScrollX(),
                            y - childGroup.getTop() + childGroup.getScrollY());
                }
                return child;
            }
        }
        return group;
    }

    /** Adds the window and, if that worked, its focus listener and corner windows. */
    public final boolean attach() {
        // The callback refers to layoutAtRest, passed to the environment together with the window.
        LayoutCallback layoutCallback = new LayoutCallback(new ReaderCallbackLambda(2, this, DetachedWindow.class, "layoutAtRest", "layoutAtRest(Lcom/lorvirix/overlay/OverlayEnvironment;Landroid/view/WindowManager$LayoutParams;)V", 0, 0, 4));
        this.attached = this.overlayEnvironment.addOverlayWindow(this.container, this.windowManager, this.layoutParams, this.windowId, layoutCallback);
        // The focus listener and corner windows are added only after the card window itself was
        // added.
        if (this.attached) {
            FocusTracker focusTracker = this.focusListener;
            focusTracker.root.getViewTreeObserver().addOnGlobalFocusChangeListener(focusTracker);
            for (OverlayWindow corner : cornerTargets) {
                DetachedWindow host = corner.host;
                // Each corner window goes through its host's environment, window manager and id
                // with its own callback; its own attached flag records the result, and a failed
                // corner does not change the return value.
                corner.attached = host.overlayEnvironment.addOverlayWindow(corner.view, host.windowManager, corner.layoutParams, host.windowId, new LayoutCallback(new LambdaDispatcher(6, corner)));
            }
        }
        return this.attached;
    }

    /** Expanded: themed card with outline; collapsed: accent-colored button. */
    public final void updateBackground() {
        boolean contentShaped = this.expanded;
        float density = this.density;
        GradientDrawable background2 = this.background;
        // Expanded: 16 dp corners, ptBg fill and a 1 dp ptOutline stroke; collapsed: 11 dp
        // corners, accent fill and no stroke.
        if (contentShaped) {
            background2.setCornerRadius(16f * density);
            ContextThemeWrapper context = this.context;
            background2.setColor(ThemeUtilsKt.getThemeColor(context, R.attr.ptBg));
            background2.setStroke(FloatRounder.round(1f * density), ThemeUtilsKt.getThemeColor(context, R.attr.ptOutline));
        } else {
            background2.setCornerRadius(density * 11f);
            background2.setColor(accentColor);
            background2.setStroke(0, 0);
        }
        // The card clips to its outline, so the outline must be rebuilt after the radius changes,
        // or the clip keeps the old corners.
        cardLayout.invalidateOutline();
        this.container.invalidate();
    }

    /**
     * Replaces the page shown in the slot: unhooks the old page's section
     * headers and callbacks, moves the new page's view into the slot and
     * hooks it up.
     */
    public final void bindPage(DetachedResultController page) {
        // Popups belong to the old page, so they are reset before anything changes.
        this.popupController.reset();
        DetachedResultController old = this.currentPage;
        EventForwarder listener = this.sectionListener;
        if (old != null) {
            // The old page's callbacks are cleared and the section listener removed from both
            // headers, so the page no longer reaches this window.
            old.tracker = null;
            old.stateHolder = null;
            TranslationPanel oldPanel = old.resultPresenter.cardsController;
            SectionHeaderRow[] oldRows = new SectionHeaderRow[]{oldPanel.sourceHeader, oldPanel.targetHeader};
            for (SectionHeaderRow host : (List<SectionHeaderRow>) ListUtils.listOf(oldRows)) {
                host.removeListener(listener);
            }
        }
        this.currentPage = page;
        View rootView;
        if (page != null) {
            rootView = page.rootView;
        } else {
            rootView = null;
        }
        ViewGroup viewGroup = this.pageSlot;
        viewGroup.removeAllViews();
        if (rootView != null) {
            // Android refuses to add a view that still has a parent, so the page's root view is
            // first taken out of any earlier parent.
            ViewParent parent = rootView.getParent();
            ViewGroup oldParent = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (oldParent != null) {
                oldParent.removeView(rootView);
            }
            viewGroup.addView(rootView, new FrameLayout.LayoutParams(-1, -1));
        }
        // The read-aloud action comes from the new page, or null to clear it when there is no
        // page.
        ActionButton actionButton = page != null ? page.resultPresenter.cardsController.readAloudAction : null;
        this.toolbar.setReadAloud(actionButton);
        // Run before the null check so the toolbar also stops offering shortcuts when the slot is
        // emptied.
        this.refreshShortcuts();
        if (page == null) {
            return;
        }
        TranslationPanel panel = page.resultPresenter.cardsController;
        SectionHeaderRow[] rows = new SectionHeaderRow[]{panel.sourceHeader, panel.targetHeader};
        for (SectionHeaderRow host : (List<SectionHeaderRow>) ListUtils.listOf(rows)) {
            host.addListener(listener);
        }
        // The tracker refers to syncResultOnShow and the state holder to an ActionRelay on this
        // window; both are undone on the next bindPage.
        page.tracker = new FunctionReference2(0, this, DetachedWindow.class, "syncResultOnShow", "syncResultOnShow()V", 0, 0, 0);
        page.stateHolder = new ActionRelay(0, this);
    }

    /** Moves the window to [bounds]; a failed update is only logged. */
    public final void moveWindow(FrameRect bounds) {
        // Equal bounds skip the whole update; writeLayoutParams also stores the new bounds even
        // while the window is not attached.
        if (!bounds.equals(this.windowBounds)) {
            WindowManager.LayoutParams params = this.layoutParams;
            this.writeLayoutParams(bounds, params);
            if (this.attached) {
                try {
                    this.windowManager.updateViewLayout(this.container, params);
                    return;
                } catch (Exception e) {
                    String message = e.getMessage();
                    Log.w("DetachedWindow", "window[" + this.windowId + "]: layout update failed: " + message);
                    return;
                }
            }
        }
    }

    /**
     * Follows the finger. A move drag shifts the window inside the room and
     * picks a screen side once the finger nears an edge or the window is pulled
     * past it; with a side the window flies toward the edge icon's place. A
     * corner drag resizes from the opposite corner.
     */
    public final void onDrag(float rawX, float rawY) {
        WindowGesture gesture = this.dragSession;
        if (gesture == null) {
            return;
        }
        // Both kinds of gesture start from the bounds the window had when the drag began; dx and
        // dy are rounded offsets from the down point.
        FrameRect start = (FrameRect) gesture.startBounds;
        RoomBounds room = this.dragBounds;
        if (room == null) {
            return;
        }
        int bottom = room.bottom;
        int right = room.right;
        int left = room.left;
        int dx = FloatRounder.round(rawX - this.downRawX);
        int dy = FloatRounder.round(rawY - this.downRawY);
        float density = this.density;
        if (gesture instanceof DragSession) {
            // Moved keeps the start size; width is passed to clampIndex between 96 dp and the room
            // width, height between a density- and width-based minimum from computeTextPadding and
            // the room height, then x and y between the room edges less that size.
            FrameRect moved = FrameRect.copy(start, start.x + dx, start.y + dy, 12);
            int width = HyMt2ModelSupport.clampIndex(moved.width, FloatRounder.round(96f * density), room.getWidth());
            int height = HyMt2ModelSupport.clampIndex(moved.height, HyMt2ModelSupport.computeTextPadding(width, density), room.getHeight());
            FrameRect clamped = new FrameRect(HyMt2ModelSupport.clampIndex(moved.x, left, right - width), HyMt2ModelSupport.clampIndex(moved.y, room.top, bottom - height), width, height);
            DragSession drag = (DragSession) gesture;
            // The finger's height is kept for commitDrop, which places the edge icon there.
            drag.anchorY = FloatRounder.round(rawY);
            Side side = drag.side;
            // How far the unclamped window sticks out of the room: negative on the left.
            int newX = start.x + dx;
            int overshoot;
            if (newX < left) {
                overshoot = newX - left;
            } else {
                // The start width is used here, not the clamped width, so the overshoot tracks the
                // unclamped window.
                int newRight = newX + start.width;
                if (newRight > right) {
                    overshoot = newRight - right;
                } else {
                    overshoot = 0;
                }
            }
            sideCheck: {
                if (side != null) {
                    // A chosen side holds while the window is still pulled out or the finger stays near that edge.
                    float edgeDistance = side == Side.RIGHT ? right - rawX : rawX - left;
                    // Hysteresis: a side is taken when the finger is within 16 dp of an edge or
                    // the window sticks out 48 dp, but kept while it sticks out 24 dp or the
                    // finger stays within 28 dp. At density 2 a right side is entered at 32 px
                    // from the edge and dropped only beyond 56 px with less than 48 px overshoot.
                    if ((side == Side.RIGHT ? overshoot : -overshoot) >= FloatRounder.round(24f * density) || edgeDistance <= FloatRounder.round(28f * density)) {
                        break sideCheck;
                    }
                }
                int edgeZone = FloatRounder.round(16f * density);
                // The finger's nearness to an edge wins over the overshoot test below.
                if (rawX <= left + edgeZone) {
                    side = Side.LEFT;
                } else if (rawX >= right - edgeZone) {
                    side = Side.RIGHT;
                } else {
                    side = null;
                }
                if (side == null) {
                    int pullZone = FloatRounder.round(48f * density);
                    if (overshoot >= pullZone) {
                        side = Side.RIGHT;
                    } else if (overshoot <= -pullZone) {
                        side = Side.LEFT;
                    } else {
                        side = null;
                    }
                }
            }
            ValuePair target;
            if (side != null) {
                int anchorY = drag.anchorY;
                // Without a display environment no target rect can be built, so the side is
                // dropped even if one was picked.
                DisplayEnv environment = this.overlayEnvironment.getEnv(this.windowId);
                Rect rect;
                if (environment == null) {
                    rect = null;
                } else {
                    DisplayGeometry2 displayGeometry = environment.geometry;
                    int margin = (int) (density * 48.0f);
                    // computeProgress turns the finger's height into a fraction using the display
                    // height, safe area and a 48 dp margin; computeAnchor turns that fraction into
                    // the icon's top-left, and the rect is handle-sized at that point.
                    float fraction = PopupLayoutUtils.computeProgress(anchorY, displayGeometry.height, environment.safeArea(), margin);
                    int screenWidth = displayGeometry.width;
                    int screenHeight = displayGeometry.height;
                    Sides safeArea = environment.safeArea();
                    boolean onLeft = side == Side.LEFT;
                    EdgeHandle handle = this.edgeHandle;
                    Place place = PopupLayoutUtils.computeAnchor(screenWidth, screenHeight, safeArea, onLeft, fraction, handle.getViewSizePx(), margin);
                    int top = place.y;
                    int placeLeft = place.x;
                    rect = new Rect(placeLeft, top, handle.getViewSizePx() + placeLeft, handle.getViewSizePx() + top);
                }
                if (rect != null) {
                    target = new ValuePair(side, rect);
                } else {
                    target = null;
                }
            } else {
                target = null;
            }
            // The haptic tick fires only when the side actually changes, not on every move event.
            if ((target != null ? (Side) target.first : null) != drag.side) {
                drag.side = target != null ? (Side) target.first : null;
                this.container.performHapticFeedback(4);
            }
            float resting = 0.0f;
            // With no target and no flight in progress the window just moves; otherwise the bounds
            // are stored and applyProgress derives the window position from them and the progress.
            if (target == null && this.progress == 0.0f) {
                this.moveWindow(clamped);
                return;
            }
            this.windowBounds = clamped;
            if (target != null) {
                // A lost target keeps the last flightRect so the card can shrink back toward zero
                // from where it was.
                this.flightRect = (Rect) target.second;
            }
            // Repeated calls with the same target do not restart the animation, because
            // animateProgress returns when one already heads there.
            this.animateProgress(target != null ? 1.0f : resting);
            this.applyProgress();
            return;
        }
        if (gesture instanceof CornerDrag) {
            ButtonCorner corner = ((CornerDrag) gesture).corner;
            int startWidth = start.width;
            int x = start.x;
            int y = start.y;
            int minWidth = FloatRounder.round(96f * density);
            int width;
            switch (corner) {
                case BOTTOM_RIGHT:
                    // Bottom-right keeps x fixed and may grow up to the room's right edge;
                    // bottom-left keeps the right edge fixed and may grow up to the left edge.
                    width = HyMt2ModelSupport.clampIndex(dx + startWidth, minWidth, right - x);
                    break;
                case BOTTOM_LEFT:
                    width = HyMt2ModelSupport.clampIndex(startWidth - dx, minWidth, x + startWidth - left);
                    break;
                default:
                    ThrowHelper.throwAssertionError();
                    return;
            }
            // Height minimum comes from computeTextPadding for the new width; the top edge stays
            // fixed, so the limit is the room bottom minus y.
            int height = HyMt2ModelSupport.clampIndex(start.height + dy, HyMt2ModelSupport.computeTextPadding(width, density), bottom - y);
            switch (corner) {
                case BOTTOM_RIGHT:
                    break;
                case BOTTOM_LEFT:
                    // Example: start x 100 and width 400 with dx -50 gives width 450 and x 50, so
                    // the right edge stays at 500.
                    x = x + startWidth - width;
                    break;
                default:
                    ThrowHelper.throwAssertionError();
                    return;
            }
            this.moveWindow(new FrameRect(x, y, width, height));
            // Below 150 dp the window shows only the capture button; at or above it, the full
            // toolbar and page.
            this.setBarVisible(width >= FloatRounder.round(150f * density));
            return;
        }
        ThrowHelper.throwAssertionError();
    }

    /** Removes a finished flight's window, or releases a resting one that has no drag. */
    public final void detachIfIdle() {
        this.container.invalidate();
        // A flying window has finished its closing flight, so it is removed and marked detached.
        if (this.flying) {
            if (this.attached) {
                this.overlayEnvironment.removeOverlayWindow(this.container);
            }
            this.attached = false;
            return;
        }
        // A resting window without a drag only asks the environment to invalidate it.
        if (this.progress == 0f && this.dragSession == null) {
            this.overlayEnvironment.invalidate(this.windowId);
        }
    }

    /** A menu row with the given icon and label that runs [action] on a tap. */
    public final ActionButton createMenuRow(int iconRes, String contentDescription, ActionCallback action) {
        // All menu rows share the detachedMenuRow id; a long press goes to an ActionRelay on this
        // window.
        ActionButton actionButton = new ActionButton(contentDescription, R.id.detachedMenuRow, null, iconRes, 56);
        actionButton.listener = new ActionConsumer(1, action);
        actionButton.longClickHandler = new ActionRelay(1, this);
        return actionButton;
    }

    /** Animates [progress] toward [targetProgress]; an animation already heading there keeps running. */
    public final void animateProgress(float targetProgress) {
        ValueAnimator valueAnimator = this.progressAnimator;
        // onDrag calls this on every move event, so an animation already heading to the same value
        // must keep running instead of restarting.
        if (valueAnimator != null && this.targetProgress == targetProgress) {
            return;
        }
        if (valueAnimator != null) {
            this.progressAnimator = null;
            valueAnimator.cancel();
        }
        this.targetProgress = targetProgress;
        float current = this.progress;
        // Already at the target: no animator is made and the end-of-flight work in detachIfIdle
        // runs directly.
        if (current == targetProgress) {
            this.detachIfIdle();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(current, targetProgress);
        // Duration scales with the distance: 0 to 1 takes 220 ms, 0.5 to 0 takes 110 ms; a very
        // short distance still gets at least 1 ms.
        long duration = (long) (Math.abs(targetProgress - this.progress) * 220.0f);
        animator.setDuration(duration < 1L ? 1L : duration);
        animator.setInterpolator(new PathInterpolator(0.4f, 0f, 0.2f, 1f));
        animator.addUpdateListener(new AnimationUpdater(3, this));
        // The end listener receives the target this animation was started for.
        animator.addListener(new FlightEndListener(this, targetProgress));
        this.progressAnimator = animator;
        this.container.invalidate();
        animator.start();
    }

    /** Writes [frameRect] into [layoutParams]: the window is larger than the card by [padding] on each side. */
    public final void writeLayoutParams(FrameRect frameRect, WindowManager.LayoutParams layoutParams) {
        this.windowBounds = frameRect;
        int margin = this.padding;
        // Example with padding 6 px: frame (100, 200, 400, 300) gives params x 94, y 194, width
        // 412, height 312.
        layoutParams.x = frameRect.x - margin;
        layoutParams.y = frameRect.y - margin;
        int doubleMargin = margin * 2;
        layoutParams.width = frameRect.width + doubleMargin;
        layoutParams.height = doubleMargin + frameRect.height;
    }

    /** Refreshes the capture action and the mode row: icon and text follow the current state. */
    public final void refreshActions() {
        int windowId = this.windowId;
        CaptureService captureService = CaptureService.instance;
        LiveRegion liveRegion;
        boolean fullScreen;
        // With no capture service or no region for this display, the full-screen capture variant
        // is shown; otherwise the region's isActive decides.
        if (captureService != null && (liveRegion = captureService.styleForDisplay(windowId)) != null) {
            fullScreen = liveRegion.isActive();
        } else {
            fullScreen = true;
        }
        int iconRes = fullScreen ? R.drawable.ic_capture : R.drawable.ic_picture_in_picture_alt;
        String string = this.context.getString(fullScreen ? R.string.floating_menu_capture_screen : R.string.floating_menu_btn_capture_region);
        this.captureRow.setIcon(iconRes);
        ActionButton actionButton = this.captureRow;
        String string2 = this.context.getString(fullScreen ? R.string.cd_detached_capture_screen : R.string.cd_detached_capture_region);
        actionButton.setDescription(string2);
        // The compact button shows the same icon as the toolbar row, with the longer screen or
        // region label, in accent colors.
        this.captureButton.bind(iconRes, string, this.accentColor, this.accentOnColor, null);
        Context hostContext = ((PopupController2) this.overlayHost.target).context;
        boolean canTurnOff = true;
        // The feature check picks ModernFeature on SDK 30 and up unless legacyOnly is set; only
        // when that feature is supported and accessibility is off does the mode row offer hide
        // instead of turn off.
        if ((!PlatformFlags.legacyOnly && Build.VERSION.SDK_INT >= 30 ? ModernFeature.INSTANCE : LegacyFeature.INSTANCE).isSupported()) {
            if (!TileAccessHelper.isAccessibilityEnabled(hostContext)) {
                canTurnOff = false;
            }
        }
        this.modeRow.setIcon(canTurnOff ? R.drawable.ic_mode_off_on : R.drawable.ic_exit_to_app);
        ActionButton actionButton4 = this.modeRow;
        String label = this.context.getString(canTurnOff ? R.string.floating_icon_close_label_turn_off : R.string.floating_icon_close_label_hide);
        actionButton4.setLabel(label);
    }

    /**
     * Closes the window. With a target rect and an attached, not yet settled
     * window, a snapshot of the card flies into the rect; otherwise the window
     * is removed at once.
     */
    public final void flyToRect(Rect targetRect) {
        if (this.flying) {
            return;
        }
        // Settled means the card already sits fully at progress 1 with no animation, so there is
        // no flight left to show and the window is removed at once.
        boolean settled = this.progress == 1.0f && this.progressAnimator == null;
        this.dragSession = null;
        this.dragMode = DragMode.NONE;
        FocusTracker focusTracker = this.focusListener;
        try {
            // Removed first so no focus change on a closing window reaches setImeMode.
            focusTracker.root.getViewTreeObserver().removeOnGlobalFocusChangeListener(focusTracker);
        } catch (Throwable e) {
            // Nothing to undo if the listener cannot be removed.
        }
        FrameLayout frameLayout = this.cardLayout;
        Bitmap bitmap;
        // A snapshot is taken only when there is a target, the window is attached and not settled,
        // and the card has a nonzero size.
        if (targetRect != null && this.attached && !settled) {
            int windowId = this.windowId;
            int w = frameLayout.getWidth();
            int h = frameLayout.getHeight();
            if (w > 0 && h > 0) {
                float width = w;
                float height = h;
                // The snapshot is kept at or below 1.5 million pixels.
                float scale = (float) Math.sqrt(1.5E6f / (width * height));
                if (scale > 1.0f) {
                    scale = 1.0f;
                }
                try {
                    int scaledWidth = FloatRounder.round(width * scale);
                    int bitmapWidth = scaledWidth < 1 ? 1 : scaledWidth;
                    int scaledHeight = FloatRounder.round(height * scale);
                    bitmap = Bitmap.createBitmap(bitmapWidth, scaledHeight < 1 ? 1 : scaledHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    canvas.scale(scale, scale);
                    frameLayout.draw(canvas);
                } catch (OutOfMemoryError outOfMemoryError) {
                    Log.w("DetachedWindow", "window[" + windowId + "]: no memory for the flight's picture");
                    bitmap = null;
                } catch (RuntimeException e) {
                    Log.w("DetachedWindow", "window[" + windowId + "]: the card would not draw for the flight: " + e.getMessage());
                    bitmap = null;
                }
            } else {
                bitmap = null;
            }
        } else {
            bitmap = null;
        }
        // The snapshot is taken before this call, because bindPage(null) empties the page slot the
        // picture is drawn from.
        this.bindPage(null);
        for (OverlayWindow corner : this.cornerTargets) {
            if (corner.attached) {
                corner.host.overlayEnvironment.removeOverlayWindow(corner.view);
            }
            corner.attached = false;
        }
        if (targetRect != null && bitmap != null) {
            this.flying = true;
            // The card's children are replaced by the picture, stretched to fill the card, so the
            // flight shrinks a still image.
            frameLayout.removeAllViews();
            ImageView imageView = new ImageView(this.context);
            imageView.setImageBitmap(bitmap);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            frameLayout.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
            this.flightRect = targetRect;
            // The window stays attached; detachIfIdle removes it once progress reaches 1.
            this.animateProgress(1.0f);
            return;
        }
        // Without a flight the running animator is cancelled so its updates no longer move a
        // window that is being removed.
        ValueAnimator animator = this.progressAnimator;
        if (animator != null) {
            this.progressAnimator = null;
            animator.cancel();
        }
        if (this.attached) {
            this.overlayEnvironment.removeOverlayWindow(this.container);
        }
        this.attached = false;
    }

    /**
     * Places card and handle according to [progress]: at zero the full card,
     * toward one the card shrinks and fades into [flightRect] while the edge
     * handle fades in.
     */
    public final void applyProgress() {
        FrameRect bounds = this.windowBounds;
        if (bounds == null) {
            return;
        }
        int y = bounds.y;
        int x = bounds.x;
        int height = bounds.height;
        int width = bounds.width;
        Rect rect = this.flightRect;
        // A stale flightRect is ignored at progress 0, so the card sits plainly at its bounds.
        if (rect == null || this.progress == 0.0f) {
            rect = null;
        }
        ViewGroup container = this.container;
        int margin = this.padding;
        WindowManager.LayoutParams params = this.layoutParams;
        View handle = this.handleContainer;
        View card = this.cardLayout;
        if (rect == null) {
            params.x = x - margin;
            params.y = y - margin;
            card.setScaleX(1.0f);
            card.setScaleY(1.0f);
            card.setAlpha(1.0f);
            // The handle is only a child of the window during a flight.
            if (handle.getParent() != null) {
                container.removeView(handle);
            }
        } else {
            float cardWidth = width;
            float halfWidth = cardWidth / 2.0f;
            float centerX = x + halfWidth;
            float cardHeight = height;
            float halfHeight = cardHeight / 2.0f;
            float centerY = y + halfHeight;
            // The card centre moves linearly toward the rect centre. Example: card 400 x 300 at
            // (100, 200), centre (300, 350), rect centre (20, 500), progress 0.5: flight centre
            // (160, 425) and params.x = -40 minus the padding.
            float flightX = (rect.exactCenterX() - centerX) * this.progress + centerX;
            float flightY = (rect.exactCenterY() - centerY) * this.progress + centerY;
            params.x = FloatRounder.round(flightX - halfWidth) - margin;
            params.y = FloatRounder.round(flightY - halfHeight) - margin;
            card.setPivotX(halfWidth);
            card.setPivotY(halfHeight);
            float scaleX = rect.width() / cardWidth;
            // Scale falls linearly toward the rect size and never grows the card: a 48 px rect on
            // a 400 px card gives 0.12 at progress 1 and 0.56 at 0.5.
            card.setScaleX(((scaleX > 1.0f ? 1.0f : scaleX) - 1.0f) * this.progress + 1.0f);
            float scaleY = rect.height() / cardHeight;
            card.setScaleY(((scaleY > 1.0f ? 1.0f : scaleY) - 1.0f) * this.progress + 1.0f);
            // The card stays opaque until progress 0.5 and fades out by 1; the handle below fades
            // in over the same second half, so at 0.75 both are at half alpha.
            card.setAlpha(MathUtil.clamp((1.0f - this.progress) * 2.0f, 0.0f, 1.0f));
            ViewParent parent = handle.getParent();
            EdgeHandle edgeHandle = this.edgeHandle;
            if (parent == null) {
                // Gravity 17 is Gravity.CENTER, so the handle sits in the middle of the window.
                container.addView(handle, new FrameLayout.LayoutParams(edgeHandle.getViewSizePx(), edgeHandle.getViewSizePx(), 17));
            }
            HorizontalSide horizontalSide;
            // The handle faces the side the flight heads to, set only when that side changes.
            if (rect.exactCenterX() < centerX) {
                horizontalSide = HorizontalSide.LEFT;
            } else {
                horizontalSide = HorizontalSide.RIGHT;
            }
            if (edgeHandle.getCurrentEdge() != horizontalSide) {
                edgeHandle.setEdge(horizontalSide.ordinal(), 0.5f);
            }
            handle.setAlpha(MathUtil.clamp((this.progress - 0.5f) * 2.0f, 0.0f, 1.0f));
        }
        if (this.attached) {
            try {
                this.windowManager.updateViewLayout(container, params);
                return;
            } catch (Exception exc) {
                String message = exc.getMessage();
                Log.w("DetachedWindow", "window[" + this.windowId + "]: place update failed: " + message);
                return;
            }
        }
    }

    /**
     * Stores the bounds relative to the room: position as a fraction of the
     * free space, size in dp. [keepLayout] picks which of the two stored
     * bounds is written.
     */
    public final void persistBounds() {
        FrameRect bounds = this.windowBounds;
        if (bounds == null) {
            return;
        }
        RoomBounds room = this.dragBounds;
        if (room == null) {
            return;
        }
        boolean keepLayout = this.keepLayout;
        // Position is saved as a fraction of the free space and clamped to 0..1; no free space
        // saves 0. Example: room width 1000, card width 400, card 300 px from the room's left
        // gives 300 / 600 = 0.5.
        int freeWidth = room.getWidth() - bounds.width;
        int freeHeight = room.getHeight() - bounds.height;
        float width = bounds.width;
        float fractionX = freeWidth > 0 ? MathUtil.clamp((float) (bounds.x - room.left) / freeWidth, 0.0f, 1.0f) : 0.0f;
        float fractionY = freeHeight > 0 ? MathUtil.clamp((float) (bounds.y - room.top) / freeHeight, 0.0f, 1.0f) : 0.0f;
        // Sizes are saved in dp so they survive density changes: a 400 px width at density 2.5
        // becomes 160.
        NormalizedBounds normalizedBounds = new NormalizedBounds(fractionX, fractionY, width / this.density, bounds.height / this.density);
        AppSettings appSettings = this.overlayPrefs;
        Map savedBounds = appSettings.getOverlayBounds();
        // The saved map is copied before the change, and an id with no entry yet starts from a new
        // WindowEntry.
        LinkedHashMap linkedHashMap = new LinkedHashMap(savedBounds);
        int windowId = this.windowId;
        Integer key = windowId;
        WindowEntry entry = (WindowEntry) linkedHashMap.get(windowId);
        if (entry == null) {
            entry = new WindowEntry();
        }
        // Only the chosen bounds field of the entry is replaced; the copy keeps its other fields.
        linkedHashMap.put(key, keepLayout ? WindowEntry.copy(entry, null, normalizedBounds, null, 5) : WindowEntry.copy(entry, null, null, normalizedBounds, 3));
        appSettings.saveOverlayBounds(linkedHashMap);
    }

    /** Shows the full content (toolbar and page) or only the capture button, and restyles the card. */
    public final void setBarVisible(boolean z) {
        // Visibility 0 is VISIBLE and 8 is GONE; the column and the capture button always get
        // opposite values.
        int columnVisibility = z ? 0 : 8;
        LinearLayout view = this.contentColumn;
        if (view.getVisibility() != columnVisibility) {
            view.setVisibility(columnVisibility);
        }
        int buttonVisibility = z ? 8 : 0;
        AutoSizeTagView autoSizeTagView = this.captureButton;
        if (autoSizeTagView.getVisibility() != buttonVisibility) {
            autoSizeTagView.setVisibility(buttonVisibility);
        }
        // Background and popups change only when the expanded state flips; collapsing resets the
        // popups, whose anchors are hidden with the content.
        if (z == this.expanded) {
            return;
        }
        this.expanded = z;
        if (!z) {
            this.popupController.reset();
        }
        this.updateBackground();
    }

    /** Tells the toolbar whether the current page offers shortcuts and notifies its listeners. */
    public final void refreshShortcuts() {
        DetachedResultController page = this.currentPage;
        // With no page the toolbar stops offering shortcuts.
        boolean offered = page != null ? page.active : false;
        ActionBarView bar = this.toolbar;
        bar.setShortcutsOffered(offered);
        // Each toolbar listener is told about the change with the toolbar itself as the event.
        for (Listener3 listener : (List<Listener3>) CollectionUtils.toList(bar.listeners)) {
            listener.onEvent(bar);
        }
    }
}
