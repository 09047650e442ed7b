/*
 * Saved frame for DictionaryDatabase2.lookupSuspend. database is fixed at construction and handed
 * back on every resume, while label, term, flag and result are this frame's saved values between
 * suspension points.
 */
package unnamed;

public final class SuspendRunner extends ContinuationImpl {
    public final DictionaryDatabase2 database;
    public int label;
    public Object result;
    public String term;
    public boolean flag;

    public SuspendRunner(DictionaryDatabase2 database, ContinuationImpl completion) {
        super(completion);
        this.database = database;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the callee that this frame is being resumed
        this.label |= 0x80000000;
        return DictionaryDatabase2.lookupSuspend(this.database, null, false, this);
    }
}
