/*
 * A singleton whose class loading registers an adapter for ProtoField with AdapterRegistry.
 */
package unnamed;

public final class ReflectionRegistrar implements Visitor2 {
    public static final ReflectionRegistrar INSTANCE;

    @Override
    public final void handle(Object descriptor, Object taggedDelegate) {
        if (descriptor == null) {
            AcceptorTarget target = (AcceptorTarget) taggedDelegate;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        INSTANCE = new ReflectionRegistrar();
        // The registration nests five forClass(ProtoField) layers. The innermost wraps
        // FirstAdapterFactory(1), and each outer layer is wrapped by withDepth with depths 2
        // through 5.
        AdapterRegistry.register(AdapterRegistry.forClass(ProtoField.class, AdapterRegistry.withDepth(AdapterRegistry.forClass(ProtoField.class, AdapterRegistry.withDepth(AdapterRegistry.forClass(ProtoField.class, AdapterRegistry.withDepth(AdapterRegistry.forClass(ProtoField.class, AdapterRegistry.withDepth(AdapterRegistry.forClass(ProtoField.class, new FirstAdapterFactory(1)), 2)), 3)), 4)), 5)));
    }
}
