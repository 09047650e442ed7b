/*
 * Holds one static PlatformBridge, constructed with the argument 16, for shared use.
 */
package unnamed;

public abstract class CacheHolder {
   public static final PlatformBridge CACHE = new PlatformBridge(16);
}
