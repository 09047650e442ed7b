// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl; subclasses are real continuations.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationFrame extends ContinuationImpl {
    public ContinuationFrame(Continuation completion) {
        super(completion);
    }
}
