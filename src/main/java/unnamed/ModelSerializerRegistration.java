/*
 * Registers one adapter chain for ClickEvent when the class loads and provides a singleton visitor
 * that always throws.
 */
package unnamed;

public final class ModelSerializerRegistration implements Visitor2 {
    public static final ModelSerializerRegistration INSTANCE = new ModelSerializerRegistration();

    static {
        // Seven nested bind calls for ClickEvent start from ArgumentHolderB(1) and are wrapped,
        // from the inside out, by withPriority 2 through 7.
        AdapterRegistry.register(AdapterRegistry.bind(ClickEvent.class,
                AdapterRegistry.withPriority(AdapterRegistry.bind(ClickEvent.class,
                AdapterRegistry.withPriority(AdapterRegistry.bind(ClickEvent.class,
                AdapterRegistry.withPriority(AdapterRegistry.bind(ClickEvent.class,
                AdapterRegistry.withPriority(AdapterRegistry.bind(ClickEvent.class,
                AdapterRegistry.withPriority(AdapterRegistry.bind(ClickEvent.class,
                AdapterRegistry.withPriority(AdapterRegistry.bind(ClickEvent.class, new ArgumentHolderB(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    // Throws for every input.
    @Override
    public final void visit(Object obj, Object obj2) {
        // A null obj casts obj2, then throw null raises NullPointerException.
        if (obj == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

}
