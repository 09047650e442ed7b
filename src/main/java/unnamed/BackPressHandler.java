package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import com.lorvirix.ui.OnlineTtsServiceActivity;
import com.lorvirix.ui.TranslationResultActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Back-press callback bound to one dispatcher. The enabled flag is cleared after every press it
 * handles.
 */
public abstract class BackPressHandler {
    public Finishable dispatcher;
    public boolean enabled;

    public void onEnabledChanged(boolean z) {
    }

    public final void handleOnBackPressed() {
        Finishable finishable = this.dispatcher;
        if (finishable != null) {
            // A disabled handler is first activated with the dispatcher, then handled as usual.
            if (!this.enabled) {
                finishable.activate(this, null);
            }
            DispatchTarget target = (DispatchTarget) finishable.dispatchTarget;
            Subscription subscription = (Subscription) finishable.subscription;
            // Work runs only when this handler is the active one with id -1; otherwise only
            // enabled is cleared.
            if (equals((BackPressHandler) target.activeHandler) && -1 == target.activeId) {
                BackCallbackEntry entry = (BackCallbackEntry) target.pendingEntry;
                // A pending entry takes priority, and a lookup by id -1 is the second choice.
                if (entry == null) {
                    entry = target.findEntry(-1);
                }
                // The active state is cleared before dispatch, so any callback run below already
                // sees no active handler.
                target.pendingEntry = null;
                target.activeId = 0;
                target.activeHandler = null;
                // With no entry at all, the fallback runnable handles the press.
                if (entry == null) {
                    ((OnBackHandler) subscription.handler).fallback.run();
                } else {
                    Disposable callback = entry.callback;
                    // kind selects how target is cast. Kinds 0 to 5 are listed, and any other
                    // value treats target as a ResultsController.
                    int kind = callback.kind;
                    DismissReason reason = DismissReason.USER;
                    dispatch:
                    switch (kind) {
                        case 0: {
                            FragmentManager fragmentManager = (FragmentManager) callback.target;
                            if (FragmentManager.isLoggable(3)) {
                                java.lang.String str = "FragmentManager";
                                android.util.Log.d(str, "handleOnBackPressed. PREDICTIVE_BACK = true fragment manager " + fragmentManager);
                            }
                            Disposable backCallback = fragmentManager.backCallback;
                            java.util.ArrayList listeners = fragmentManager.listeners;
                            // handlingBackPress is true only while pending actions run.
                            fragmentManager.handlingBackPress = true;
                            fragmentManager.executePendingActions(true);
                            fragmentManager.handlingBackPress = false;
                            // A back record still in progress is completed. Without one, a
                            // disabled callback forwards the press to the host dispatcher, and an
                            // enabled one pops the back stack now.
                            if (fragmentManager.backRecord != null) {
                                if (!listeners.isEmpty()) {
                                    Set fragments = new LinkedHashSet<>(FragmentManager.collectFragments(fragmentManager.backRecord));
                                    Iterator it = listeners.iterator();
                                    while (it.hasNext()) {
                                        Object next = it.next();
                                        // A null listener with at least one collected fragment
                                        // ends in a NullPointerException. A non-null listener
                                        // signals and leaves the switch, which skips every
                                        // completion step below.
                                        if (next == null) {
                                            Iterator fragmentIterator = fragments.iterator();
                                            if (fragmentIterator.hasNext()) {
                                                ComponentOwner fragment = (ComponentOwner) fragmentIterator.next();
                                                throw null;
                                            }
                                        } else {
                                            SharedPeriodicWorkRewriter3.signal();
                                            break dispatch;
                                        }
                                    }
                                }
                                // Owner flags are cleared before the controllers complete.
                                Iterator it2 = fragmentManager.backRecord.ops.iterator();
                                while (it2.hasNext()) {
                                    ComponentOwner componentOwner = ((ScreenState) it2.next()).owner;
                                    if (componentOwner != null) {
                                        componentOwner.flagged = false;
                                    }
                                }
                                Iterator it3 = ((HashSet) fragmentManager.collectControllers(new ArrayList(Collections.singletonList(fragmentManager.backRecord)), 0, 1)).iterator();
                                while (it3.hasNext()) {
                                    SpecialEffectsController controller = (SpecialEffectsController) it3.next();
                                    java.util.ArrayList operations = controller.pendingOperations;
                                    if (FragmentManager.isLoggable(3)) {
                                        android.util.Log.d("FragmentManager", "SpecialEffectsController: Completing Back ");
                                    }
                                    // completeBack must run before the same operations list is
                                    // committed.
                                    controller.completeBack(operations);
                                    controller.commitOperations(operations);
                                }
                                Iterator it4 = fragmentManager.backRecord.ops.iterator();
                                while (it4.hasNext()) {
                                    ComponentOwner componentOwner = ((ScreenState) it4.next()).owner;
                                    // Only owners with no attachedTo get their state refreshed.
                                    if (componentOwner != null && componentOwner.attachedTo == null) {
                                        fragmentManager.stateManagerFor(componentOwner).refresh();
                                    }
                                }
                                // The record is cleared before the callback update, so the update
                                // sees no record pending.
                                fragmentManager.backRecord = null;
                                fragmentManager.updateBackCallback();
                                if (FragmentManager.isLoggable(3)) {
                                    android.util.Log.d("FragmentManager", "Op is being set to null");
                                    java.lang.StringBuilder sb = new java.lang.StringBuilder("OnBackPressedCallback enabled=");
                                    sb.append(backCallback.enabled);
                                    sb.append(" for  FragmentManager ");
                                    sb.append(fragmentManager);
                                    android.util.Log.d("FragmentManager", sb.toString());
                                }
                                break;
                            } else if (!backCallback.enabled) {
                                if (FragmentManager.isLoggable(3)) {
                                    android.util.Log.d("FragmentManager", "Calling onBackPressed via onBackPressed callback");
                                }
                                fragmentManager.host.getDispatcher().onBackPressed();
                                break;
                            } else {
                                if (FragmentManager.isLoggable(3)) {
                                    android.util.Log.d("FragmentManager", "Calling popBackStackImmediate via onBackPressed callback");
                                }
                                fragmentManager.popBackStackNow();
                                break;
                            }
                        }
                        case 1:
                            ((Transformer) callback.target).transform(callback);
                            break;
                        case 2:
                            OnlineTtsServiceActivity onlineTtsServiceActivity = (OnlineTtsServiceActivity) callback.target;
                            int requestCode = OnlineTtsServiceActivity.REQUEST_CODE;
                            kotlinx.coroutines.Job job = onlineTtsServiceActivity.loadJob;
                            // The consent job may be null. Loading is turned off whether or not a
                            // job was cancelled.
                            if (job != null) {
                                job.cancel(null);
                            }
                            onlineTtsServiceActivity.setLoading(false);
                            break;
                        case 3:
                            ((OverlayPopup) callback.target).onDismiss(reason);
                            break;
                        case 4:
                            ((DispatchTarget) callback.target).dismiss(reason);
                            break;
                        case 5:
                            final TranslationResultActivity translationResultActivity = (TranslationResultActivity) callback.target;
                            ActivityFinisher finisher = TranslationResultActivity.activityHolder;
                            translationResultActivity.applyTargetDisplay();
                            translationResultActivity.finish();
                            break;
                        default:
                            ((ResultsController) callback.target).panel.close();
                            break;
                    }
                }
                ((CoroutineDispatcher) target.state).update(null, Idle.INSTANCE);
            }
            // Cleared even when this handler was not the active one.
            this.enabled = false;
            return;
        }
        // Without a dispatcher, none of the steps above run and the call is reported as an illegal
        // state.
        OperationHelper.throwIllegalState("This input is not added to any dispatcher.");
    }
}
