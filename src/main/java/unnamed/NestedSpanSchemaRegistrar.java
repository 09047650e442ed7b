/*
 * Creates the single INSTANCE and, once at class load, registers with AdapterRegistry a
 * FirstAdapterFactory(1) wrapped for ProtoField, numbered 2, and wrapped for ProtoField again.
 * visit never returns normally.
 */
package unnamed;

public final class NestedSpanSchemaRegistrar implements Visitor2 {
    public static final NestedSpanSchemaRegistrar INSTANCE;

    static {
        NestedSpanSchemaRegistrar nestedSpanSchemaRegistrar = new NestedSpanSchemaRegistrar();
        INSTANCE = nestedSpanSchemaRegistrar;
        AdapterRegistry.register(AdapterRegistry.forClass(ProtoField.class, AdapterRegistry.withNumber(AdapterRegistry.forClass(ProtoField.class, new FirstAdapterFactory(1)), 2)));
    }

    @Override // unnamed.Visitor2
    public void visit(Object payload, Object continuation) {
        if (payload != null) {
            throw new ClassCastException();
        }
        throw null;
    }
}
