/*
 * Registers a three-level HolderTargetType binding with AdapterRegistry when the class loads, and
 * exposes a singleton visitor whose visit never returns normally.
 */
package unnamed;

public final class ThreeFieldTypeRegistrar implements Visitor2 {
    public static final ThreeFieldTypeRegistrar INSTANCE = new ThreeFieldTypeRegistrar();

    static {
        AdapterRegistry.register(AdapterRegistry.bindHolder(HolderTargetType.class, AdapterRegistry.withOrdinal(AdapterRegistry.bindHolder(HolderTargetType.class, AdapterRegistry.withOrdinal(AdapterRegistry.bindHolder(HolderTargetType.class, new ArgumentHolder(1)), 2)), 3)));
    }

    @Override
    public final void visit(Object obj, Object target) {
        // Only a null value gets past the type check; it still cannot be written.
        if (obj == null) {
            // A target that is not an AcceptorTarget fails here with ClassCastException; otherwise
            // throw null raises a NullPointerException.
            AcceptorTarget acceptorTarget = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
