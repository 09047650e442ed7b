/*
 * A suspending predicate over InferenceEngine.State. invoke builds a fresh instance holding the
 * given state and runs it at once. The result is true when the state is Initialized or Error, and
 * false for any other state.
 */
package unnamed;

import com.lorvirix.mnn.InferenceEngine;
import kotlin.coroutines.Continuation;

public final class ReadyStateContinuation extends vc3 implements uy0<Object, Object, Object> {
    public Object state;

    public ReadyStateContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // A new instance per call keeps each evaluation's state apart from others. The 2 is passed
        // straight to the superclass constructor.
        ReadyStateContinuation it = new ReadyStateContinuation(2, completion);
        it.state = obj;
        return it;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadyStateContinuation) create((InferenceEngine.State) obj, (Continuation) obj2))
                .invokeSuspend(tp3.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The state is read before b26.b is called on the resumed value.
        InferenceEngine.State it = (InferenceEngine.State) this.state;
        b26.b(obj);
        return Boolean.valueOf(
                it instanceof InferenceEngine.State.Initialized
                        || (it instanceof InferenceEngine.State.Error));
    }
}
