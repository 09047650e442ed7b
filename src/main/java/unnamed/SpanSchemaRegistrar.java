/*
 * Creates the single INSTANCE and, once at class load, registers with AdapterRegistry a
 * FirstAdapterFactory(1) wrapped for ProtoField. visit never returns normally.
 */
package unnamed;

public final class SpanSchemaRegistrar implements Visitor2 {
    public static final SpanSchemaRegistrar INSTANCE;

    static {
        SpanSchemaRegistrar spanSchemaRegistrar = new SpanSchemaRegistrar();
        INSTANCE = spanSchemaRegistrar;
        AdapterRegistry.register(AdapterRegistry.forClass(ProtoField.class, new FirstAdapterFactory(1)));
    }

    @Override // unnamed.Visitor2
    public void visit(Object payload, Object continuation) {
        if (payload != null) {
            throw new ClassCastException();
        }
        throw null;
    }
}
