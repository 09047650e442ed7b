/*
 * Implements HostContextProvider as a chain. A kind-0 instance reads or drives the PanelManager
 * held in target; any other kind casts target to another ViewHostDelegate and repeats the same
 * call until a kind-0 link handles it. Several methods are plain reads of PanelManager fields, and
 * the rest attach containers, switch drag state, build dialogs and move focus in the panel's
 * FocusNavigator. The trailing methods are aliases for the word panels. The language getters read
 * preferences from a new AnkiDeckApi on each call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

// Kind 0 acts on a PanelManager; any other kind forwards to a wrapped delegate.
public final class ViewHostDelegate implements HostContextProvider {
    public final int kind;
    public final Object target;

    /**
     * A non-zero kind needs a ViewHostDelegate target and kind 0 a PanelManager; a mismatch
     * surfaces as a ClassCastException on the first call.
     */
    public ViewHostDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void setOverlayEnabled(boolean enabled) {
        switch (kind) {
            case 0:
                ((PanelManager) target).setOverlayEnabled(enabled);
                break;
            default:
                ((ViewHostDelegate) target).setOverlayEnabled(enabled);
                break;
        }
    }

    public final FrameLayout getContainer() {
        switch (kind) {
            case 0:
                return ((PanelManager) target).container;
            default:
                return ((ViewHostDelegate) target).getContainer();
        }
    }

    public final PanelConfig getConfig() {
        switch (kind) {
            case 0:
                return ((PanelManager) target).config;
            default:
                return ((ViewHostDelegate) target).getConfig();
        }
    }

    public final WindowManager getWindowManager() {
        switch (kind) {
            case 0:
                return ((PanelManager) target).windowManager;
            default:
                return ((ViewHostDelegate) target).getWindowManager();
        }
    }

    public final void attachContainer(FrameLayout container) {
        switch (kind) {
            case 0: {
                PanelManager panelManager = (PanelManager) target;
                // The container goes to the active panel, or, when none is active, to the first
                // pending one; with neither, the call does nothing. showNextPanel runs only when
                // no panel was active.
                PanelState panelState = panelManager.activePanel;
                if (panelState == null) {
                    panelState = (PanelState) CollectionUtils.firstOrNull(panelManager.pendingPanels);
                    if (panelState == null) return;
                }
                panelState.container = container;
                if (panelManager.activePanel == null) {
                    panelManager.showNextPanel();
                }
                break;
            }
            default:
                ((ViewHostDelegate) target).attachContainer(container);
                break;
        }
    }

    public final void updateState(boolean dragging) {
        switch (kind) {
            case 0: {
                PanelManager panelManager = (PanelManager) target;
                OverlayFrameView frameView = panelManager.frameView;
                WindowController window = panelManager.windowController;
                // A closed panel ignores drag changes. The dragging state is always passed on, and
                // only on release are the flags recomputed: the first is true when the panel can
                // scroll or has a focus navigator, the second equals canScroll.
                if (panelManager.closed) return;
                window.setDragging(frameView, dragging);
                if (!dragging) {
                    boolean canScroll = panelManager.canScroll;
                    window.updateFlags(frameView, canScroll || panelManager.focusNavigator != null, canScroll);
                }
                break;
            }
            default:
                ((ViewHostDelegate) target).updateState(dragging);
                break;
        }
    }

    public final void refresh() {
        switch (kind) {
            case 0: {
                PanelManager panelManager = (PanelManager) target;
                panelManager.refresh();
                break;
            }
            default:
                ((ViewHostDelegate) target).refresh();
                break;
        }
    }

    public final CoroutineScope getScope() {
        switch (kind) {
            case 0:
                return ((PanelManager) target).scope;
            default:
                return ((ViewHostDelegate) target).getScope();
        }
    }

    public final void setTitle(String title) {
        // getClass rejects a null title before the chain is walked.
        title.getClass();
        switch (kind) {
            case 0: {
                PanelManager panelManager = (PanelManager) target;
                panelManager.titleView.setText(title);
                break;
            }
            default:
                ((ViewHostDelegate) target).setTitle(title);
                break;
        }
    }

    public final DispatchTarget createDialog(String title, Transformer handler) {
        switch (kind) {
            case 0: {
                PanelManager panelManager = (PanelManager) target;
                ContextThemeWrapper ctx = panelManager.context;
                // A null context or container throws here, before anything is built.
                ctx.getClass();
                ContextThemeWrapper wrappedContext = ThemeUtilsKt.wrapContextWithTheme(ctx);
                FrameLayout container = panelManager.container;
                container.getClass();
                String message = "";
                String cancelText = "Cancel";
                // The dialog has an empty message and a Cancel button, and its root fills the
                // container, since -1 is MATCH_PARENT for both sides.
                DispatchTarget dialog = new DispatchTarget(wrappedContext, title, message, cancelText, handler);
                FrameLayout view = dialog.getRoot();
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -1);
                container.addView(view, lp);
                // onClose takes the dialog's root back out of the container it was just added to.
                dialog.onClose = new RemoveViewTask(container, view, 2);
                LifecycleDetachListener listener = new LifecycleDetachListener(dialog, 1);
                view.addOnAttachStateChangeListener(listener);
                // addView appends, so the last child is normally the dialog root just added; it is
                // paired with a BackgroundTask2 for this dialog and kept in dialogTargets.
                int lastChildIndex = container.getChildCount() - 1;
                View lastChild = container.getChildAt(lastChildIndex);
                if (lastChild != null) {
                    ArrayList list = panelManager.dialogTargets;
                    BackgroundTask2 task = new BackgroundTask2(10, dialog);
                    qf2 target = new qf2(lastChild, task);
                    list.add(target);
                }
                return dialog;
            }
            default:
                return ((ViewHostDelegate) target).createDialog(title, handler);
        }
    }

    public final void setCallback(PageContent callback) {
        // A null callback is rejected before forwarding.
        callback.getClass();
        switch (kind) {
            case 0: {
                PanelManager panelManager = (PanelManager) target;
                panelManager.setCallback(callback);
                break;
            }
            default:
                ((ViewHostDelegate) target).setCallback(callback);
                break;
        }
    }

    public final void updateAnchor(View anchor) {
        switch (kind) {
            case 0: {
                PanelManager panelManager = (PanelManager) target;
                FocusNavigator navigator = panelManager.focusNavigator;
                // Without a focus navigator or a selected candidate there is nothing to move.
                if (navigator == null) return;
                ViewportHelper viewport = navigator.host;
                // highlightBounds is the reference point for the nearest-candidate search below.
                Rect visibleRect = (Rect) navigator.highlightBounds;
                FocusCandidate currentTarget = navigator.getSelectedCandidate();
                if (currentTarget == null) return;
                // The current selection is kept when its view is shown and it is among the visible
                // or rendered candidates; otherwise a new one is chosen below.
                if (currentTarget.view.isShown()) {
                    List renderedRects = viewport.getVisibleRects();
                    List mergedContainers = viewport.getRenderedRects();
                    List containers = CollectionUtils.plus(renderedRects, mergedContainers);
                    if (!containers.isEmpty()) {
                        // An empty combined list skips this check and falls through to
                        // reselection.
                        for (Object containerObj : containers) {
                            FocusCandidate existingTarget = (FocusCandidate) containerObj;
                            // the current target is still on screen: keep it
                            if (Equality.areEqual(existingTarget, currentTarget)) {
                                return;
                            }
                        }
                    }
                }
                // Candidates come as pairs of FocusCandidate and Rect, collected from the visible
                // rects.
                List targets = navigator.collectVisible(viewport.getVisibleRects());
                qf2 match = null;
                for (Object targetObj : targets) {
                    qf2 target = (qf2) targetObj;
                    // Looks for the candidate whose view is anchor itself and that has no nested
                    // part; a null anchor never matches.
                    if (anchor == null) continue;
                    FocusCandidate targetView = (FocusCandidate) target.a;
                    if (targetView.view != anchor || targetView.nested != null) {
                        continue;
                    }
                    match = target;
                    break;
                }
                if (match == null) {
                    // With no visible candidates, an Enter key is sent, the selection cleared and
                    // the highlight removed.
                    if (targets.isEmpty()) {
                        navigator.sendEnterKey();
                        navigator.setSelectedCandidate(null);
                        viewport.setHighlight(null, null);
                        break;
                    }
                    // otherwise move to the candidate closest to the previous highlight
                    int count = targets.size();
                    // Picks the candidate whose rect center is nearest the highlight center by
                    // squared distance, squared in long. For example, with the highlight at (100,
                    // 100), centers (130, 140) and (90, 80) give 2500 and 500, so the second wins;
                    // on a tie the earlier index stays because the test is strict.
                    long nearestDistance = Long.MAX_VALUE;
                    int nearestIndex = 0;
                    for (int i = 0; i < count; i++) {
                        qf2 pair = (qf2) targets.get(i);
                        int cx = ((Rect) pair.b).centerX();
                        long dx = cx - visibleRect.centerX();
                        int cy = ((Rect) pair.b).centerY();
                        long dy = cy - visibleRect.centerY();
                        long distance = dx * dx + dy * dy;
                        if (distance < nearestDistance) {
                            nearestDistance = distance;
                            nearestIndex = i;
                        }
                    }
                    // nearestIndex starts at 0, so a single candidate is always chosen.
                    qf2 nearestPair = (qf2) targets.get(nearestIndex);
                    navigator.focusCandidate((FocusCandidate) nearestPair.a, (Rect) nearestPair.b);
                } else {
                    // An exact anchor match is focused with its own rect.
                    navigator.focusCandidate((FocusCandidate) match.a, (Rect) match.b);
                }
                break;
            }
            default:
                ((ViewHostDelegate) target).updateAnchor(anchor);
                break;
        }
    }

    public final Context getContext() {
        switch (kind) {
            case 0:
                return ((PanelManager) target).context;
            default:
                return ((ViewHostDelegate) target).getContext();
        }
    }

    public final OverlayHost3 getController() {
        switch (kind) {
            case 0:
                return ((PanelManager) target).overlayHost;
            default:
                return ((ViewHostDelegate) target).getController();
        }
    }

    public final void focusView(View view) {
        switch (kind) {
            case 0:
                // Kind 0 only requests focus on the view itself; the PanelManager is not involved.
                view.requestFocus();
                break;
            default:
                ((ViewHostDelegate) target).focusView(view);
                break;
        }
    }

    public final int getOffset() {
        switch (kind) {
            case 0:
                return ((PanelManager) target).offset;
            default:
                return ((ViewHostDelegate) target).getOffset();
        }
    }

    public final Object awaitReady(Continuation continuation) {
        switch (kind) {
            case 0: {
                PanelManager panelManager = (PanelManager) target;
                // COROUTINE_SUSPENDED is passed through so the caller suspends; any other result
                // of await is replaced with tp3.a.
                Object returnValue = panelManager.readyState.await(continuation);
                if (returnValue != ja0.COROUTINE_SUSPENDED) {
                    returnValue = tp3.a;
                }
                return returnValue;
            }
            default:
                return ((ViewHostDelegate) target).awaitReady(continuation);
        }
    }

    public final OverlayAlertBuilder createPanel() {
        switch (kind) {
            case 0: {
                PanelManager panelManager = (PanelManager) target;
                ContextThemeWrapper ctx = panelManager.context;
                // Each call builds a new OverlayAlertBuilder on the panel's ContextThemeWrapper.
                OverlayAlertBuilder builder = new OverlayAlertBuilder(ctx);
                return builder;
            }
            default:
                return ((ViewHostDelegate) target).createPanel();
        }
    }

    public final overLayAlertBuilder createDialogBuilder() {
        switch (kind) {
            case 0:
                // Does the same with overLayAlertBuilder, which is a separate class from
                // OverlayAlertBuilder.
                return new overLayAlertBuilder(((PanelManager) target).context);
            default:
                return ((ViewHostDelegate) target).createDialogBuilder();
        }
    }

    public final void release() {
        switch (kind) {
            case 0: {
                PanelManager panelManager = (PanelManager) target;
                panelManager.release();
                break;
            }
            default:
                ((ViewHostDelegate) target).release();
                break;
        }
    }

    // Shows a panel; the word panels read setCallback under this name.
    public final void navigate(PageContent panel) {
        setCallback(panel);
    }

    // The container dialogs are shown on, read under this name by the word panels.
    public final FrameLayout getDisplayUrl() {
        return getContainer();
    }

    /** The word of the page shown: the headword of a word panel, else empty. */
    public final String getQuery() {
        switch (kind) {
            case 0: {
                // Returns the headword only when the PanelManager's current callback is a
                // WordDetailPanel; any other page, or none, gives an empty string.
                PageContent page = ((PanelManager) target).callback;
                return page instanceof WordDetailPanel ? ((WordDetailPanel) page).headword : "";
            }
            default:
                return ((ViewHostDelegate) target).getQuery();
        }
    }

    /** The code of the language looked up from, as set in the app. */
    public final String getSourceLanguage() {
        // Reads from a new AnkiDeckApi built on getContext() on each call; returns null when
        // source_lang was never stored.
        return new AnkiDeckApi(getContext()).prefs.getString("source_lang", null);
    }

    /** The code of the language translated into, as set in the app. */
    public final String getTargetLanguage() {
        // Same read for target_lang, also null when unset.
        return new AnkiDeckApi(getContext()).prefs.getString("target_lang", null);
    }

    // attachContainer under the name the word panels call.
    public final void attachView(View view) {
        // The view must be a FrameLayout, or the cast throws ClassCastException.
        attachContainer((FrameLayout) view);
    }

    private void addLayout(FrameLayout layout) {
    }
}
