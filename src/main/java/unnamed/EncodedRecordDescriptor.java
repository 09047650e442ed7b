/*
 * Provides a singleton visitor. Its static initializer registers a nested chain of EncodedRecord
 * field bindings with AdapterRegistry, and its accept method throws on every call.
 */
package unnamed;

public final class EncodedRecordDescriptor implements Visitor2 {

    public static final EncodedRecordDescriptor INSTANCE = new EncodedRecordDescriptor();

    static {
        AdapterRegistry.register(AdapterRegistry.bindField(EncodedRecord.class, AdapterRegistry.withNumber(AdapterRegistry.bindField(EncodedRecord.class, AdapterRegistry.withNumber(AdapterRegistry.bindField(EncodedRecord.class, AdapterRegistry.withNumber(AdapterRegistry.bindField(EncodedRecord.class, AdapterRegistry.withNumber(AdapterRegistry.bindField(EncodedRecord.class, new CodecFactory(1)), 2)), 3)), 4)), 5)));
    }

    @Override // unnamed.Visitor2
    public final void accept(Object depictable, Object config) {
        if (depictable == null) {
            // throw null raises a NullPointerException for a null argument. Any other argument
            // gets a ClassCastException.
            throw null;
        }
        throw new ClassCastException();
    }
}
