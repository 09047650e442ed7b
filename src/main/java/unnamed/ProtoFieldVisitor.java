/*
 * Singleton visitor whose class initialization also registers a layered adapter binding for
 * ProtoField with AdapterRegistry.
 */
package unnamed;

public final class ProtoFieldVisitor implements Visitor2 {
    public static final ProtoFieldVisitor INSTANCE = new ProtoFieldVisitor();

    @Override public final void visit(Object object, Object value) {
        if (object == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) value;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // The binding is built from the inside out: FirstAdapterFactory(1) is bound to ProtoField,
        // then five rounds wrap it with field indices 2 through 6 and bind it again, and the
        // result is registered once. This runs after INSTANCE is created, because static
        // initializers run in source order.
        AdapterRegistry.register(AdapterRegistry.bindField(ProtoField.class, AdapterRegistry.withFieldIndex(AdapterRegistry.bindField(ProtoField.class, AdapterRegistry.withFieldIndex(AdapterRegistry.bindField(ProtoField.class, AdapterRegistry.withFieldIndex(AdapterRegistry.bindField(ProtoField.class, AdapterRegistry.withFieldIndex(AdapterRegistry.bindField(ProtoField.class, AdapterRegistry.withFieldIndex(AdapterRegistry.bindField(ProtoField.class, new FirstAdapterFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
