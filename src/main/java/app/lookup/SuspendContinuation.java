/*
 * Suspension state for WordDetailSheet.populateDetails. Resuming stores the result, sets the sign
 * bit of stateFlags and calls populateDetails again with three null arguments and this object.
 */
package app.lookup;

import android.widget.LinearLayout;

public final class SuspendContinuation extends v4.c_2 {
    public LinearLayout layout;
    public WordDetailSheet presenter;
    public Object result;
    public int stateFlags;
    public final WordDetailSheet owner;

    public SuspendContinuation(WordDetailSheet fragment, t4.e_2 continuation) {
        super(continuation);
        this.owner = fragment;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return WordDetailSheet.populateDetails(this.owner, null, null, null, this);
    }
}
