/*
 * Singleton adapter whose static setup registers a DisplayTarget codec with AdapterRegistry; bind
 * never returns normally.
 */
package unnamed;

public final class DisplayAdapter implements Visitor2 {
    public static final DisplayAdapter instance;

    @Override
    public final void bind(Object value, Object target) {
        // A null value throws NullPointerException through throw null; any other value throws
        // ClassCastException.
        if (value == null) {
            AcceptorTarget acceptor = (AcceptorTarget)target;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    static {
        DisplayAdapter adapter = new DisplayAdapter();
        instance = adapter;
        AdapterRegistry.register(
                AdapterRegistry.codecFor(DisplayTarget.class, new CodecFactory(1)));
    }
}
