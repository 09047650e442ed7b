// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl (R8 name); subclasses are real continuations.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class a90 extends ContinuationImpl {
    public a90(Continuation completion) {
        super(completion);
    }
}
