/*
 * Exposes one shared encoder whose class initializer registers an EventType adapter chain: an
 * EventTypeBinder bound to EventType, then tagged 2, 3 and 4 in turn, each tagged result bound to
 * EventType again.
 */
package unnamed;

public final class BindingRegistrar implements Encoder2 {
    public static final BindingRegistrar INSTANCE;

    static {
        BindingRegistrar bindingRegistrar = new BindingRegistrar();
        INSTANCE = bindingRegistrar;
        AdapterRegistry.register(AdapterRegistry.bind(EventType.class, AdapterRegistry.tag(AdapterRegistry.bind(EventType.class, AdapterRegistry.tag(AdapterRegistry.bind(EventType.class, AdapterRegistry.tag(AdapterRegistry.bind(EventType.class, new EventTypeBinder()), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // Neither branch returns normally; a null value and any other value both end in an
        // exception.
        if (value == null) {
            SchemaWriter schemaWriter = (SchemaWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
