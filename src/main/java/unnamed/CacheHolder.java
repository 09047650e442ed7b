package unnamed;

public abstract class CacheHolder {
   /**
    * One shared instance, created when the class loads.
    */
   public static final ClientFactory CACHE = new ClientFactory(16);
}
