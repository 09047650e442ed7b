package unnamed;

public final class YtMappingRegistration implements Visitor2 {
    public static final YtMappingRegistration INSTANCE = new YtMappingRegistration();

    static {
        Class type = CodecType.class;
        // Runs once, on class initialization. It registers a CodecType adapter from
        // CodecFactory(1), nested once at level 2.
        AdapterRegistry.register(AdapterRegistry.codecAdapter(type, AdapterRegistry.nestCodec(AdapterRegistry.codecAdapter(type, new CodecFactory(1)), 2)));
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
