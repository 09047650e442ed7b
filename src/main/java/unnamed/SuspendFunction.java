package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendFunction {
   /**
    * Takes one argument and the Continuation to resume when the call completes.
    */
   Object invoke(Object value, Continuation continuation);
}
