/*
 * Loading the class registers with AdapterRegistry a chain of five ProtoField bindings nested
 * around FirstAdapterFactory(1), wrapped with orders 2 through 5. The singleton's accept never
 * returns normally: null raises NullPointerException and any other value ClassCastException.
 */
package unnamed;

public final class SerializerRegistryA implements Visitor2 {
    public static final SerializerRegistryA INSTANCE = new SerializerRegistryA();

    static {
        AdapterRegistry.register(AdapterRegistry.bind(ProtoField.class, AdapterRegistry.withOrder(AdapterRegistry.bind(ProtoField.class, AdapterRegistry.withOrder(AdapterRegistry.bind(ProtoField.class, AdapterRegistry.withOrder(AdapterRegistry.bind(ProtoField.class, AdapterRegistry.withOrder(AdapterRegistry.bind(ProtoField.class, new FirstAdapterFactory(1)), 2)), 3)), 4)), 5)));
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
