/*
 * The static initializer registers an adapter binding for ProtoField with AdapterRegistry. The
 * binding nests three bind calls around FirstAdapterFactory(1), wrapped with tags 2 and then 3.
 * Registration runs once, when the class is first initialized, for example on the first read of
 * INSTANCE.
 */
package unnamed;

public final class ProtoFieldRegistrar implements Visitor2 {
    public static final ProtoFieldRegistrar INSTANCE = new ProtoFieldRegistrar();

    static {
        // cls and cls2 both hold ProtoField.class, so all three nested bindings target the same
        // class.
        Class cls = ProtoField.class;
        Class cls2 = ProtoField.class;
        AdapterRegistry.register(AdapterRegistry.bind(ProtoField.class, AdapterRegistry.withTag(AdapterRegistry.bind(cls, AdapterRegistry.withTag(AdapterRegistry.bind(cls2, new FirstAdapterFactory(1)), 2)), 3)));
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
