/*
 * Carries the suspended state of DownloadClient.fetchEntries: saved collector, client, result and
 * label. Resuming re-enters fetchEntries with this continuation instead of fresh arguments.
 */
package unnamed;

public final class SuspendContinuation6 extends ContinuationImpl {
    public EntryCollector collector;
    public DownloadClient client;
    public Object result;
    public int label;
    public final DownloadClient owner;

    public SuspendContinuation6(DownloadClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) throws HttpException {
        this.result = obj;
        // Sets the high bit to mark this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // The two arguments are null because the call receives this continuation, which carries
        // the saved result and the flagged label.
        return this.owner.fetchEntries(null, null, this);
    }
}
