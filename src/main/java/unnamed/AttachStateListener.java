/*
 * Dispatches view attach and detach events to one of several actions chosen by the integer kind,
 * casting target to the type that kind expects. Kind 1 and the default branch pair an add on
 * attach with a matching remove on detach, so the target's listener is registered only while the
 * view is in a window. Kinds 0 and 5 act only on detach: they remove a global layout listener from
 * the stored observer and then unregister this listener. Kind 2 acts once, on the first attach.
 * Kind 4 clears a behavior's touch-exploration listener on detach.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

import java.util.WeakHashMap;

/**
 * Attach-state listener whose behaviour is selected by {@code kind}.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {

    /**
     * Selects the branch in both callbacks; any value outside 0 to 5 falls to the default branch,
     * which expects a ResultsController target.
     */
    public final int kind;
    /**
     * Cast on each event to the type the kind needs; a mismatched kind and target fail with
     * ClassCastException at the first event that reaches a casting branch.
     */
    public final Object target;

    public AttachStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void noOpAttachOne(View v) { }

    private void noOpAttachTwo(View v) { }

    private void noOpAttachThree(View v) { }

    private void noOpAttachFour(View v) { }

    private void noOpAttachFive(View v) { }

    @Override
    public void onViewAttachedToWindow(View v) {
        switch (kind) {
            case 0:
                break;
            case 1: {
                // Added to the observer of the view now attached; the detach branch for kind 1
                // removes it from that same view's observer.
                v.getViewTreeObserver().addOnScrollChangedListener(((DefinitionsRenderer) this.target).scrollListener);
                break;
            }
            case 2: {
                View view = (View) this.target;
                // Removing this listener first makes the insets request a one-time action tied to
                // the first attach.
                view.removeOnAttachStateChangeListener(this);
                // Reading the field loads the compat helper class before insets are requested.
                WeakHashMap viewMap = ViewCompatBridge.viewMap;
                // Asks the framework to dispatch window insets to the target view again now that
                // it has a window.
                view.requestApplyInsets();
                break;
            }
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            default: {
                // The default branch registers the controller's layout listener on attach and
                // removes it again on detach.
                v.getViewTreeObserver().addOnGlobalLayoutListener(((ResultsController) this.target).layoutListener);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        switch (kind) {
            case 0: {
                final ObserverHolder p = (ObserverHolder) target;
                ViewTreeObserver observer = p.observer;
                // A null observer means no layout listener was stored, so only the self-removal
                // below runs.
                if (observer != null) {
                    // A ViewTreeObserver that is no longer alive throws IllegalStateException when
                    // used, so the holder's reference is replaced with the view's current observer
                    // before removal.
                    if (!observer.isAlive()) {
                        p.observer = v.getViewTreeObserver();
                    }
                    p.observer.removeGlobalOnLayoutListener(p.listener);
                }
                // Unregistering here ties the cleanup to a single detach.
                v.removeOnAttachStateChangeListener(this);
                break;
            }
            case 1:
                v.getViewTreeObserver().removeOnScrollChangedListener(((DefinitionsRenderer) this.target).scrollListener);
                break;
            case 2:
                break;
            case 3: {
                final HideBottomViewOnScrollBehavior b = (HideBottomViewOnScrollBehavior) target;
                // material 1.9.0's behavior registers no touch-exploration listener (later ones keep
                // it private), so there is none to clear here.
                AccessibilityManager.TouchExplorationStateChangeListener touchListener = null;
                if (touchListener != null) {
                    AccessibilityManager manager = (AccessibilityManager) v.getContext().getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(touchListener);
                        touchListener = null;
                    }
                }
                break;
            }
            case 4: {
                final HideViewOnScrollBehavior b = (HideViewOnScrollBehavior) target;
                // Removal happens only when both fields are set, and the listener field is nulled
                // afterwards so a later detach does nothing.
                if (b.c != null) {
                    AccessibilityManager manager = b.b;
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(b.c);
                        b.c = null;
                    }
                }
                break;
            }
            case 5: {
                final LayoutListenerHolder p = (LayoutListenerHolder) target;
                ViewTreeObserver observer = p.observer;
                if (observer != null) {
                    if (!observer.isAlive()) {
                        p.observer = v.getViewTreeObserver();
                    }
                    // Same steps as kind 0, but for a LayoutListenerHolder target.
                    p.observer.removeGlobalOnLayoutListener(p.listener);
                }
                v.removeOnAttachStateChangeListener(this);
                break;
            }
            default:
                v.getViewTreeObserver().removeOnGlobalLayoutListener(((ResultsController) this.target).layoutListener);
        }
    }
}
