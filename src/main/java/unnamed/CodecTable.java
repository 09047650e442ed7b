/*
 * Holds one shared PackDownloader table; the static block touches CodecDefaults.DEFAULT so that
 * class is loaded along with this one.
 */
package unnamed;

public abstract class CodecTable {
   public static final PackDownloader table = new PackDownloader(26);

   static {
      CodecDefaults defaults = CodecDefaults.DEFAULT;
   }
}
