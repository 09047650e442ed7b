/*
 * Registers nested EncodedRecord adapter bindings when the class loads; its Visitor2 accept throws
 * for every input.
 */
package unnamed;

public final class ClassLookupInitializer2 implements Visitor2 {
    public static final ClassLookupInitializer2 INSTANCE = new ClassLookupInitializer2();

    @Override // unnamed.Visitor2
    public final void accept(Object value, Object handlerContext) {
        if (value == null) {
            AcceptorTarget target = (AcceptorTarget) handlerContext;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Three bindSingle layers nest around CodecFactory(1), with bindPair passing 2 and then 3
        // outward.
        AdapterRegistry.register(AdapterRegistry.bindSingle(EncodedRecord.class, AdapterRegistry.bindPair(AdapterRegistry.bindSingle(EncodedRecord.class, AdapterRegistry.bindPair(AdapterRegistry.bindSingle(EncodedRecord.class, new CodecFactory(1)), 2)), 3)));
    }
}
