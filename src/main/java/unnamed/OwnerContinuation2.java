/*
 * Continuation frame for SuspendDispatcher.dispatch. It keeps the resumed result along with extra
 * saved fields the dispatcher can fill.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OwnerContinuation2 extends ContinuationImpl {
	public final SuspendDispatcher owner;

	public Object result;

	public int label;

	public Object savedValue;

	public SuspendFunction savedRef;

	public int savedIndex;

	public OwnerContinuation2(SuspendDispatcher owner, Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Setting the sign bit of label marks this call as a resume, so dispatch can tell it apart
		// from a fresh call.
		this.label |= Integer.MIN_VALUE;
		return this.owner.dispatch(null, this);
	}
}
