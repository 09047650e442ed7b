/*
 * Shared visitor for EncodedEntry. Class initialization builds INSTANCE and then registers a
 * binder for EncodedEntry with AdapterRegistry. Its accept never returns normally.
 */
package unnamed;

public final class EncodedEntryEncoder implements Visitor2 {
    public static final EncodedEntryEncoder INSTANCE;

    static {
        INSTANCE = new EncodedEntryEncoder();
        ArgumentHolder holder = new ArgumentHolder(1);
        Binder binder = AdapterRegistry.binderFor(EncodedEntry.class, holder);
        AdapterRegistry.register(binder);
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value throws NullPointerException through throw null; any other throws
        // ClassCastException.
        if (value == null) {
            VisitorContext visitorContext = (VisitorContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
