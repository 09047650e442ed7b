package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface SuspendFunction<T> extends FlowCollector<T> {
   /**
    * Takes one argument and the Continuation to resume when the call completes.
    */
   default Object invoke(Object value, Continuation continuation) {
      return emit((T) value, continuation);
   }

   /**
    * The collector's emit; implementations that only write invoke are collected through it.
    */
   @Override
   default Object emit(T value, Continuation<? super kotlin.Unit> continuation) {
      return invoke(value, continuation);
   }
}
