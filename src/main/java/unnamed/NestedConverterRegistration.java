/*
 * Registers a nested adapter for ProtoField when the class is initialised: FirstAdapterFactory(1)
 * is wrapped by bindInner, then chain with 2, bindInner, chain with 3 and a final bindInner, and a
 * single shared INSTANCE is exposed.
 */
package unnamed;

public final class NestedConverterRegistration implements Visitor2 {
    public static final NestedConverterRegistration INSTANCE = new NestedConverterRegistration();

    static {
        // Runs once, on class initialisation, for example on first access to INSTANCE.
        AdapterRegistry.register(
                AdapterRegistry.bindInner(ProtoField.class,
                        AdapterRegistry.chain(
                                AdapterRegistry.bindInner(ProtoField.class,
                                        AdapterRegistry.chain(
                                                AdapterRegistry.bindInner(ProtoField.class, new FirstAdapterFactory(1)),
                                                2)),
                                3)));
    }

    @Override
    public final void visit(Object inputs, Object items) {
        if (inputs == null) {
            AcceptorTarget acceptor = (AcceptorTarget) items;
            throw null;
        }
        throw new ClassCastException();
    }
}
