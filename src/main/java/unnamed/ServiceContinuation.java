/*
 * Holds the state of a suspended CloudUploadReader.read call across resumptions. invokeSuspend
 * stores the resume value, sets the sign bit of label2 rather than label, and re-enters read with
 * this continuation and null arguments.
 */
package unnamed;

public final class ServiceContinuation extends ContinuationImpl {
    public ServiceHandle source;
    public Object result;
    public CoroutineContext scope;
    public int label;
    public int label2;
    public final CloudUploadReader owner;

    public ServiceContinuation(CloudUploadReader cloudUploadReader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = cloudUploadReader;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label2 |= Integer.MIN_VALUE;
        return owner.read(null, null, this);
    }
}
