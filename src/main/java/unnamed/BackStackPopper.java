/*
 * Starts popping the top entry of a SourceHolder's back stack and returns whether the pop took
 * place. With a non-empty stack, execute marks the fragment that owns each op of the top record as
 * transitioning. It then hands the records and isPop lists to popBackStackState, which fills them.
 * An empty stack is logged, and the method returns false without that call. If the holder has
 * pending listeners and records were produced, the fragments of every produced record are gathered
 * before the listeners are walked.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class BackStackPopper implements StackOperation {
    public final SourceHolder manager;

    public BackStackPopper(SourceHolder manager) {
        this.manager = manager;
    }

    @Override
    public final boolean execute(ArrayList records, ArrayList isPop) {
        SourceHolder manager = this.manager;
        ArrayList listeners = manager.pendingListeners;
        if (SourceHolder.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "FragmentManager has the following pending actions inside of prepareBackStackState: " + manager.pendingActions);
        }
        boolean popped;
        if (manager.backStack.isEmpty()) {
            Log.i("FragmentManager", "Ignoring call to start back stack pop because the back stack is empty.");
            popped = false;
        } else {
            ArrayList backStack = manager.backStack;
            // The last element of backStack is the top entry; it is stored as transitioningRecord
            // before any pop happens.
            manager.transitioningRecord = (StackRecord) backStack.get(backStack.size() - 1);
            Iterator it = manager.transitioningRecord.ops.iterator();
            while (it.hasNext()) {
                ScreenFragment owner = ((ScreenState) it.next()).owner;
                if (owner != null) {
                    owner.transitioning = true;
                }
            }
            // Its result becomes this method's return value, unless the listener loop below exits
            // first.
            popped = manager.popBackStackState(records, isPop, -1, 0);
        }
        if (!listeners.isEmpty() && records.size() > 0) {
            ((Boolean) isPop.get(records.size() - 1)).booleanValue();
            // The LinkedHashSet keeps one copy of a fragment shared by several records and keeps
            // the order in which fragments were first seen.
            Set fragments = new LinkedHashSet();
            Iterator it2 = records.iterator();
            while (it2.hasNext()) {
                fragments.addAll(SourceHolder.collectFragments((StackRecord) it2.next()));
            }
            Iterator it3 = listeners.iterator();
            while (it3.hasNext()) {
                if (it3.next() == null) {
                    Iterator it4 = fragments.iterator();
                    if (it4.hasNext()) {
                        ScreenFragment fragment = (ScreenFragment) it4.next();
                        throw null;
                    }
                } else {
                    ErrorThrowers.throwClassCast();
                    return false;
                }
            }
        }
        return popped;
    }
}
