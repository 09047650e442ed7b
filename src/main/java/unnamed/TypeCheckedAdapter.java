/*
 * Singleton Visitor2 whose class initialization registers a two-level ProtoField factory binding:
 * FirstAdapterFactory(1) inside, wrapped with priority 2.
 */
package unnamed;

public final class TypeCheckedAdapter implements Visitor2 {
    public static final TypeCheckedAdapter INSTANCE = new TypeCheckedAdapter();

    static {
        AdapterRegistry.register(AdapterRegistry.bindFactory(ProtoField.class, AdapterRegistry.withPriority(AdapterRegistry.bindFactory(ProtoField.class, new FirstAdapterFactory(1)), 2)));
    }

    /**
     * No path returns: a null target ends in throw null and any other target in
     * ClassCastException.
     */
    @Override
    public final void visit(Object target, Object out) {
        if (target == null) {
            AcceptorTarget acceptor = (AcceptorTarget) out;
            throw null;
        }
        throw new ClassCastException();
    }
}
