/*
 * The static initializer registers a ProtoField adapter binding with AdapterRegistry. The binding
 * nests two bind calls around FirstAdapterFactory(1), with tag 2 between them. Registration runs
 * once, when the class is first initialized, for example on the first read of INSTANCE.
 */
package unnamed;

public final class ProtoFieldSimpleRegistrar implements Visitor2 {
    public static final ProtoFieldSimpleRegistrar INSTANCE = new ProtoFieldSimpleRegistrar();

    static {
        Class cls = ProtoField.class;
        AdapterRegistry.register(AdapterRegistry.bind(ProtoField.class, AdapterRegistry.withTag(AdapterRegistry.bind(cls, new FirstAdapterFactory(1)), 2)));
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
