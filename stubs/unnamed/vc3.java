// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda (R8 name); subclasses are real suspend lambdas.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class vc3 extends SuspendLambda {
    public vc3(int arity, Continuation completion) {
        super(arity, completion);
    }
}
