/*
 * Singleton Visitor2 whose static initializer registers a two-level Element type-binding chain
 * with AdapterRegistry on first initialization.
 */
package unnamed;

public final class ProtoAdapterC implements Visitor2 {
    public static final ProtoAdapterC INSTANCE;

    static {
        INSTANCE = new ProtoAdapterC();
        // The chain is shallower than ProtoAdapterB's: ArgumentHolder(1) is bound to Element,
        // type-tagged 2, and bound again, with no tag 3.
        AdapterRegistry.register(AdapterRegistry.typeBinding(Element.class, AdapterRegistry.withTypeTag(AdapterRegistry.typeBinding(Element.class, new ArgumentHolder(1)), 2)));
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
