/*
 * Loading the class registers with AdapterRegistry four nested ProtoField bindings around
 * FirstAdapterFactory(1), with orders 2, 3 and 4 on the outer layers. The singleton's accept
 * always throws: NullPointerException for null, ClassCastException otherwise.
 */
package unnamed;

public final class SerializerRegistryC implements Visitor2 {
    public static final SerializerRegistryC INSTANCE = new SerializerRegistryC();

    static {
        AdapterRegistry.register(AdapterRegistry.bind(ProtoField.class, AdapterRegistry.withOrder(AdapterRegistry.bind(ProtoField.class, AdapterRegistry.withOrder(AdapterRegistry.bind(ProtoField.class, AdapterRegistry.withOrder(AdapterRegistry.bind(ProtoField.class, new FirstAdapterFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            AcceptorTarget registrar = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
