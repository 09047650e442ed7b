/*
 * Keeps the state of the suspending YomitanAutoUpdater.healOutdatedDictionaries call across
 * suspension: the application, a set and an iterator over it.
 */
package unnamed;

import com.lorvirix.LorviRixApplication;

import java.util.Iterator;
import java.util.Set;

public final class AppContinuation extends ContinuationImpl {
    public LorviRixApplication L$0;
    public Set L$1;
    public Iterator L$2;
    public Object result;
    public int label;

    public AppContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this call as a resumption; the null arguments are passed
        // because the state sits in this object's fields.
        this.label |= Integer.MIN_VALUE;
        return YomitanAutoUpdater.healOutdatedDictionaries(null, null, this);
    }
}
