/*
 * The static initializer registers a repeated binding for ProtoRecord with AdapterRegistry. It
 * nests two bindRepeated calls around CodecFactory(1), with tag 2 applied through withTagRepeated.
 * Registration runs once, when the class is first initialized, for example on the first read of
 * INSTANCE.
 */
package unnamed;

public final class ProtoRecordSimpleRegistrar implements Visitor2 {
    public static final ProtoRecordSimpleRegistrar INSTANCE = new ProtoRecordSimpleRegistrar();

    static {
        Class cls = ProtoRecord.class;
        AdapterRegistry.register(AdapterRegistry.bindRepeated(ProtoRecord.class, AdapterRegistry.withTagRepeated(AdapterRegistry.bindRepeated(cls, new CodecFactory(1)), 2)));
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
