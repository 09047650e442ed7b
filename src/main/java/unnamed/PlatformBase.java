/*
 * Base class whose static setup copies SystemProps.DEFAULTS into SystemProps, then creates the
 * shared state and a logger named after HttpClient.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public abstract class PlatformBase {
   public static final Logger logger;
   public static volatile SharedState sharedState;
   static {
      try {
         for (Map.Entry entry : (Set<Map.Entry>) SystemProps.DEFAULTS.entrySet()) {
            SystemProps.set((String) entry.getKey(), (String) entry.getValue());
         }
      } catch (RuntimeException e) {
         System.err.println("Possibly running android unit test without robolectric");
         e.printStackTrace();
      } catch (UnsatisfiedLinkError e) {
         System.err.println("Possibly running android unit test without robolectric");
         e.printStackTrace();
      }
      sharedState = new SharedState();
      logger = Logger.getLogger(HttpClient.class.getName());
   }
   @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }
}
