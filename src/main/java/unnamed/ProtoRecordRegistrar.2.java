package unnamed;

public final class ProtoRecordRegistrar implements Visitor2 {
    public static final ProtoRecordRegistrar INSTANCE = new ProtoRecordRegistrar();

    static {
        Class cls = ProtoRecord.class;
        Class cls2 = ProtoRecord.class;
        // Registers ProtoRecord with three nested repeated bindings, CodecFactory(1) innermost,
        // wrapped with tag 2 and then tag 3; runs once during class initialization.
        AdapterRegistry.register(AdapterRegistry.bindRepeated(ProtoRecord.class, AdapterRegistry.withTagRepeated(AdapterRegistry.bindRepeated(cls, AdapterRegistry.withTagRepeated(AdapterRegistry.bindRepeated(cls2, new CodecFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object instance, Object writerObj) {
        // Always fails: a null instance throws a NullPointerException, any other a ClassCastException.
        if (instance == null) {
            SchemaWriter writer = (SchemaWriter) writerObj;
            throw null;
        }
        throw new ClassCastException();
    }
}
