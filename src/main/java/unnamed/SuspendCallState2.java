/*
 * Holds the saved locals and resume point of a suspended fetchStyled call. On resume it stores the
 * result, sets the sign bit of label to mark the re-entry, and calls fetchStyled again with only
 * this state.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class SuspendCallState2 extends a90 {
    public Context appContext;
    public String text;
    public List list;
    public List otherList;
    public SenseEntry entry;
    public Object result;
    public int label;

    public SuspendCallState2(y80 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StyledSenseFetcher.fetchStyled(null, null, null, null, this);
    }
}
