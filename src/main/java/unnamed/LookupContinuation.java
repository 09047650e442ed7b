/*
 * Saves the state of a suspended JsonConfig.lookup call: the numbered fields keep its locals,
 * result holds the value it resumes with, and label records where to continue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LookupContinuation extends a90 {
    public String L$0;
    public String L$1;
    public String L$2;
    public List L$3;
    public String L$4;
    public ArrayList L$5;
    public ArrayList L$6;
    public Iterator L$7;
    public LookupStep L$8;
    public boolean Z$0;
    public int I$0;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final JsonConfig this$0;

    public LookupContinuation(JsonConfig scope, a90 completion) {
        super(completion);
        this.this$0 = scope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit and re-enters lookup with null arguments, so lookup must take its
        // inputs from this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.lookup(null, null, null, null, false, this);
    }
}
