package unnamed;

public interface SuspendFunction {
   /**
    * Takes one argument and the Continuation to resume when the call completes.
    */
   Object invoke(Object value, Continuation continuation);
}
