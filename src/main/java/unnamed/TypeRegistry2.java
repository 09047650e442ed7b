package unnamed;

/**
 * Singleton whose static block registers the adapter chain and seals the registry when the class
 * is loaded.
 */
public final class TypeRegistry2 implements Visitor2 {
    public static final TypeRegistry2 INSTANCE = new TypeRegistry2();

    static {
        // These three locals and the last register call use the same class; each register result
        // feeds the next call, and seal runs last.
        Class<ClickEvent> first = ClickEvent.class;
        Class<ClickEvent> second = ClickEvent.class;
        Class<ClickEvent> third = ClickEvent.class;
        // Registers the same descriptor type under indexes 1 to 4.
        AdapterRegistry.seal(AdapterRegistry.register(ClickEvent.class, AdapterRegistry.withIndex(AdapterRegistry.register(third, AdapterRegistry.withIndex(AdapterRegistry.register(second, AdapterRegistry.withIndex(AdapterRegistry.register(first, new ArgumentHolderB(1)), 2)), 3)), 4)));
    }

    /**
     * Never returns normally, because every path throws.
     */
    @Override
    public final void accept(Object value, Object target) {
        // No value type is supported: null fails on the target, anything else is rejected.
        if (value == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
