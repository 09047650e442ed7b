/*
 * Singleton Visitor2 whose static initializer registers an Element type-binding chain with
 * AdapterRegistry when the class is first initialized.
 */
package unnamed;

public final class ProtoAdapterB implements Visitor2 {
    public static final ProtoAdapterB INSTANCE;

    static {
        INSTANCE = new ProtoAdapterB();
        // Innermost to outermost: ArgumentHolder(1) is bound to Element, type-tagged 2, bound,
        // type-tagged 3, and bound once more before registration.
        AdapterRegistry.register(AdapterRegistry.typeBinding(Element.class, AdapterRegistry.withTypeTag(AdapterRegistry.typeBinding(Element.class, AdapterRegistry.withTypeTag(AdapterRegistry.typeBinding(Element.class, new ArgumentHolder(1)), 2)), 3)));
    }

    @Override  // unnamed.Visitor2
    public void accept(Object value, Object target) {
        if(value == null) {
            AcceptorTarget acceptor = (AcceptorTarget)target;
            throw null;
        }
        throw new ClassCastException();
    }
}
