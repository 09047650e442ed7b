/*
 * Creates the single INSTANCE and, once at class load, registers an adapter chain with
 * AdapterRegistry. The chain wraps CodecFactory(1) in four ProtoFieldTag field layers, with orders
 * 2, 3 and 4 placed between them from the inside out. visit never returns normally.
 */
package unnamed;

public final class ClassDescriptorRegistrar implements Visitor2 {
    public static final ClassDescriptorRegistrar INSTANCE;

    static {
        ClassDescriptorRegistrar classDescriptorRegistrar = new ClassDescriptorRegistrar();
        INSTANCE = classDescriptorRegistrar;
        AdapterRegistry.register(AdapterRegistry.withField(ProtoFieldTag.class, AdapterRegistry.withOrder(AdapterRegistry.withField(ProtoFieldTag.class, AdapterRegistry.withOrder(AdapterRegistry.withField(ProtoFieldTag.class, AdapterRegistry.withOrder(AdapterRegistry.withField(ProtoFieldTag.class, new CodecFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public void visit(Object payload, Object continuation) {
        if (payload != null) {
            throw new ClassCastException();
        }
        throw null;
    }
}
