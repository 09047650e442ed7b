/*
 * Context element bound to the given key, with a shared HyMt2ModelSupport instance.
 */
package unnamed;

public final class MarkerWrapper extends AbstractContextElement {
    public static final HyMt2ModelSupport INSTANCE = new HyMt2ModelSupport();

    public MarkerWrapper(ContextKey key) {
        super(key);
    }
}
