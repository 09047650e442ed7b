/*
 * Declares a timeout in milliseconds and a per-error session factory; DEFAULT_TIMEOUT is a
 * TimeoutConfig built from 0 and 6000L.
 */
package unnamed;

public interface TimeoutPolicy {
   public static final TimeoutConfig DEFAULT_TIMEOUT = new TimeoutConfig(0, 6000L);
   public static final boolean initialized = initialize();

   long getTimeoutMillis();

   PolicySession createSession(ErrorInfo errorInfo);

   static boolean initialize() {
      new TimeoutConfig(1, 6000L);
      return true;
   }
}
