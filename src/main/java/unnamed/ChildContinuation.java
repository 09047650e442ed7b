/*
 * Holds the state of a suspended BitmapOverlayTransform.transform call: saved locals, the resume
 * result and a label. invokeSuspend stores the result, sets the sign bit of label and re-enters
 * transform with this continuation and placeholder arguments.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class ChildContinuation extends ContinuationImpl {
    public Object result;
    public TransformSource savedSource;
    public ArrayList savedList;
    public int label;
    public final BitmapOverlayTransform owner;

    public ChildContinuation(BitmapOverlayTransform owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.transform(null, null, 0, 0, 0, 0, null, this);
    }
}
