package unnamed;

public final class OwnerContinuation6 extends a90 {
    public y93 flowInfo;
    public StreamKind flowState;
    public Object result;
    public int label;
    public final MediaProjectionController owner;

    public OwnerContinuation6(MediaProjectionController mediaProjectionController, a90 continuation) {
        super(continuation);
        this.owner = mediaProjectionController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks this call as a resume, so probeStreamKind continues from the
        // state kept here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.probeStreamKind(null, this);
    }
}
