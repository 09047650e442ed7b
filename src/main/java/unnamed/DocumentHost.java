package unnamed;

/**
 * The shared definition host (WebViewHolder) as the application's start tears it down.
 */
public interface DocumentHost {
    void destroy();
}
