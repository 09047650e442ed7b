/*
 * Shared visitor for EncodedRecord. Class initialization builds INSTANCE, then registers a codec
 * binder for EncodedRecord made from a CodecFactory. Its accept never returns normally.
 */
package unnamed;

public final class EncodedRecordEncoder implements Visitor2 {
    public static final EncodedRecordEncoder INSTANCE;

    static {
        INSTANCE = new EncodedRecordEncoder();
        CodecFactory factory = new CodecFactory(1);
        Binder binder = AdapterRegistry.codecFor(EncodedRecord.class, factory);
        AdapterRegistry.register(binder);
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value throws NullPointerException through throw null; anything else throws
        // ClassCastException.
        if (value == null) {
            VisitorContext visitorContext = (VisitorContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
