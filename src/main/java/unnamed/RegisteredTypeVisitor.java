/*
 * Singleton visitor whose class initialization registers a layered RegisteredType binding with
 * AdapterRegistry.
 */
package unnamed;

public final class RegisteredTypeVisitor implements Visitor2 {
    public static final RegisteredTypeVisitor INSTANCE = new RegisteredTypeVisitor();

    @Override public final void visit(Object object, Object value) {
        if (object == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) value;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // The binding is built from the inside out: CodecFactory(1) is bound to RegisteredType,
        // then six rounds wrap it with indices 2 through 7 and bind it again, and the result is
        // registered once, after INSTANCE exists.
        AdapterRegistry.register(AdapterRegistry.bind(RegisteredType.class, AdapterRegistry.withIndex(AdapterRegistry.bind(RegisteredType.class, AdapterRegistry.withIndex(AdapterRegistry.bind(RegisteredType.class, AdapterRegistry.withIndex(AdapterRegistry.bind(RegisteredType.class, AdapterRegistry.withIndex(AdapterRegistry.bind(RegisteredType.class, AdapterRegistry.withIndex(AdapterRegistry.bind(RegisteredType.class, AdapterRegistry.withIndex(AdapterRegistry.bind(RegisteredType.class, new CodecFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
