/*
 * Groups an executor, a transport backend registry, a context holder and two value providers so
 * they travel together.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ExecutorConfig2 {
   public final Executor executor;
   public final TransportBackendRegistry storage;
   public final ContextProvider contextHolder;
   public final ValueProvider4 keys;
   public final ValueProvider4 values;
   /**
    * Created once when the class loads, and named after TranslationTag's class rather than this
    * one.
    */
   public static final Logger LOGGER = Logger.getLogger(TranslationTag.class.getName());

   public ExecutorConfig2(Executor executor, TransportBackendRegistry storage, ContextProvider contextHolder, ValueProvider4 keys, ValueProvider4 values) {
      this.executor = executor;
      this.storage = storage;
      this.contextHolder = contextHolder;
      this.keys = keys;
      this.values = values;
   }
}
