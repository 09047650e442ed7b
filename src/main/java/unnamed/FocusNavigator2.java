package unnamed;

import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * One overlay panel window, also read as PanelManager: an OverlayFrameView holds the container
 * with the active panel, a popup layer above it and the dialogs stacked in the container. Its
 * layers feed gamepad focus navigation through a ViewportHelper; back, outside touches and the
 * last dialog close it step by step.
 */
public class FocusNavigator2 {
    public ContextThemeWrapper context;
    public WindowManager windowManager;
    public CoroutineScope scope;
    public PanelConfig config;
    // The overlay host whose window shows the panel.
    public OverlayHost3 overlayHost;
    public WindowController windowController;
    public OverlayFrameView frameView;
    public FrameLayout container;
    public FrameLayout popupLayer;
    public View rootView;
    public View hostView;
    public View contentView;
    public TextView titleView;
    public AnchorView highlight;
    public FocusNavigator focusNavigator;
    public FocusNavigator navigator;
    public FocusCandidate target;
    public PageContent callback;
    public PanelState activePanel;
    public final ArrayList pendingPanels = new ArrayList();
    public final ArrayList dialogTargets = new ArrayList();
    public final ArrayList layers = new ArrayList();
    public final ArrayList views = new ArrayList();
    public final LinkedHashSet pending = new LinkedHashSet();
    public final ArrayList items = new ArrayList();
    // The pages under the one shown, each with its view; refresh goes back to the last of them.
    public final ArrayList backStack = new ArrayList();
    public final int[] location = new int[2];
    public final Rect localCardRect = new Rect();
    public final Rect localScreenRect = new Rect();
    public final CompletableDeferred readyState = CompletableDeferredKt.CompletableDeferred((Job) null);
    public int offset;
    public boolean canScroll;
    public boolean inputBlocked;
    public boolean detached;
    public boolean closed;
    public boolean overlayEnabled = true;
    // Run once the panel is released: a panel standing in a sheet's frame dismisses the sheet.
    public Runnable onRelease;

    /** Puts the first waiting panel into the container; awaitReady returns once one is shown. */
    public final void showNextPanel() {
        if (this.closed || this.pendingPanels.isEmpty()) {
            return;
        }
        PanelState next = (PanelState) this.pendingPanels.remove(0);
        this.activePanel = next;
        FrameLayout panelView = next.container;
        if (panelView != null && this.container != null && panelView.getParent() == null) {
            this.container.addView(panelView, new ViewGroup.LayoutParams(-1, -1));
        }
        this.readyState.complete(Unit.INSTANCE);
        updateFlags();
    }

    /** The page shown is done (a pick or a save): it is released and the page under it shows again. */
    public final void refresh() {
        if (!this.closed && !this.backStack.isEmpty()) {
            qf2 under = (qf2) this.backStack.remove(this.backStack.size() - 1);
            this.container.removeView(this.contentView);
            this.callback.release();
            this.callback = (PageContent) under.a;
            this.contentView = (View) under.b;
            this.contentView.setVisibility(View.VISIBLE);
        }
        updateFlags();
    }

    /** Window flags follow scrolling and focus navigation: either makes the panel focusable. */
    public final void updateFlags() {
        if (this.closed || this.windowController == null || this.frameView == null) {
            return;
        }
        this.windowController.updateFlags(this.frameView, this.canScroll || this.focusNavigator != null, this.canScroll);
    }

    public final void setOverlayEnabled(boolean enabled) {
        this.overlayEnabled = enabled;
        if (this.frameView != null) {
            this.frameView.setVisibility(enabled ? 0 : 4);
        }
    }

    /** Shows the page in the container, over the view shown there, which waits under it. */
    public final void setCallback(PageContent callback) {
        FrameLayout frame = this.container;
        if (frame.getChildCount() > 0) {
            View under = frame.getChildAt(frame.getChildCount() - 1);
            under.setVisibility(View.GONE);
            this.backStack.add(new qf2(this.callback, under));
        }
        this.callback = callback;
        this.contentView = callback.createView(this.context, frame, new ViewHostDelegate(0, this));
        frame.addView(this.contentView);
    }

    /** Takes the holder's view out of the panel. */
    public final void detach(ViewHolder holder) {
        this.views.remove(holder);
        View view = holder.getView();
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /** Back closes the top popup first, then the last dialog, and only then the panel. */
    public final void handleBack() {
        FrameLayout popups = this.popupLayer;
        if (popups != null && popups.getChildCount() > 0) {
            popups.removeViewAt(popups.getChildCount() - 1);
            return;
        }
        if (!this.dialogTargets.isEmpty()) {
            qf2 last = (qf2) this.dialogTargets.remove(this.dialogTargets.size() - 1);
            ((ey0) last.b).invoke();
            return;
        }
        close();
    }

    public final void onTouchOutside() {
        close();
    }

    /** Drops the first item and shows the next one. */
    public final void advance() {
        if (this.items.size() <= 1) {
            close();
            return;
        }
        this.items.remove(0);
        if (this.activePanel == null) {
            showNextPanel();
        }
        updateFlags();
    }

    public final void close() {
        release();
    }

    /** Runs once: the frame leaves the window manager, the views are dropped and the page is released. */
    public final void release() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        if (this.callback != null) {
            this.callback.release();
        }
        for (int i = this.backStack.size() - 1; i >= 0; i--) {
            PageContent page = (PageContent) ((qf2) this.backStack.get(i)).a;
            if (page != null) {
                page.release();
            }
        }
        this.backStack.clear();
        this.detached = true;
        this.pending.clear();
        this.views.clear();
        this.dialogTargets.clear();
        this.pendingPanels.clear();
        this.activePanel = null;
        View frame = this.frameView;
        if (frame != null && frame.isAttachedToWindow() && this.windowManager != null) {
            try {
                this.windowManager.removeViewImmediate(frame);
            } catch (Exception e) {
            }
        }
        if (this.onRelease != null) {
            this.onRelease.run();
        }
    }
}
