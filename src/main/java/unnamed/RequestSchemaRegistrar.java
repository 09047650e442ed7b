/*
 * Registers nested adapter entries for RequestRecord once, when the class loads; INSTANCE is the
 * shared visitor.
 */
package unnamed;

public final class RequestSchemaRegistrar implements Visitor2 {
    public static final RequestSchemaRegistrar INSTANCE = new RequestSchemaRegistrar();

    static {
        AdapterRegistry.register(AdapterRegistry.attachEntry(RequestRecord.class, AdapterRegistry.orderEntry(AdapterRegistry.attachEntry(RequestRecord.class, AdapterRegistry.orderEntry(AdapterRegistry.attachEntry(RequestRecord.class, AdapterRegistry.orderEntry(AdapterRegistry.attachEntry(RequestRecord.class, new ArgumentHolder(1)), 2)), 3)), 4)));
    }

    /**
     * visit never returns normally: a null target throws NullPointerException after out is cast to
     * SchemaWriter, and any other target throws ClassCastException.
     */
    @Override
    public final void visit(Object target, Object out) {
        if (target == null) {
            SchemaWriter receiver = (SchemaWriter) out;
            throw null;
        }
        throw new ClassCastException();
    }
}
