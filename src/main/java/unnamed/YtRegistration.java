/*
 * When the class loads, registers a nested codec adapter for CodecType with AdapterRegistry; the
 * singleton's visit throws for every value.
 */
package unnamed;

public final class YtRegistration implements Visitor2 {
    public static final YtRegistration INSTANCE = new YtRegistration();

    static {
        Class type = CodecType.class;
        // Built from the inside out: CodecFactory(1) is wrapped, nested with 2, wrapped, nested
        // with 3, then wrapped once more.
        AdapterRegistry.register(AdapterRegistry.codecAdapter(type, AdapterRegistry.nestCodec(AdapterRegistry.codecAdapter(type, AdapterRegistry.nestCodec(AdapterRegistry.codecAdapter(type, new CodecFactory(1)), 2)), 3)));
    }

    // Not supported: a null value fails with a NullPointerException, any other with a ClassCastException.
    @Override
    public final void visit(Object value, Object context) {
        if (value == null) {
            AcceptorTarget target = (AcceptorTarget) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
