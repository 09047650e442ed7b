/*
 * A static slot for one WebViewHolder plus a reference count, starting as null and zero.
 */
package unnamed;

public abstract class SharedHolder {
    public static WebViewHolder instance = null;
    public static int refCount = 0;
}
