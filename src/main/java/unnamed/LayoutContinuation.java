/*
 * Holds renderEntry's suspension state for WordDetailBinder. invokeSuspend stores the resumed
 * value in result and sets the sign bit of flags. It then calls renderEntry again, passing owner,
 * this as the last argument, and null for every other argument.
 */
package unnamed;

import android.widget.LinearLayout;

public final class LayoutContinuation extends a90 {
    public ContextProvider holder;
    public String label;
    public LinearLayout container;
    public Object result;
    public int flags;
    public final WordDetailBinder owner;

    public LayoutContinuation(WordDetailBinder owner, a90 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return WordDetailBinder.renderEntry(this.owner, null, null, null, null, null, null, null, null, null, null, null, null, this);
    }
}
