/*
 * Exposes one shared encoder whose class initializer registers a ClickEvent adapter: a
 * FieldSpecB(1) bound to ClickEvent, tagged 2, then bound to ClickEvent again before registering.
 */
package unnamed;

public final class ListenerRegistrar implements Encoder2 {
    public static final ListenerRegistrar INSTANCE;

    static {
        ListenerRegistrar listenerRegistrar = new ListenerRegistrar();
        INSTANCE = listenerRegistrar;
        AdapterRegistry.register(AdapterRegistry.bindSpec(ClickEvent.class, AdapterRegistry.tagSpec(AdapterRegistry.bindSpec(ClickEvent.class, new FieldSpecB(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object target) {
        if (value == null) {
            SchemaWriter schemaWriter = (SchemaWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
