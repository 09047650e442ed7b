/*
 * A singleton visitor whose static initializer registers ConverterTargetA with AdapterRegistry
 * when the class loads.
 */
package unnamed;

public final class ExtraTypeRegistryAdapter implements Visitor2 {
    public static final ExtraTypeRegistryAdapter INSTANCE = new ExtraTypeRegistryAdapter();

    static {
        // Evaluated inside out: SecondarySeed(1) is bound to ConverterTargetA, indexed 2 and bound
        // again, giving two bindings before seal runs.
        AdapterRegistry.seal(AdapterRegistry.bindSecondary(ConverterTargetA.class, AdapterRegistry.indexSecondary(AdapterRegistry.bindSecondary(ConverterTargetA.class, new SecondarySeed(1)), 2)));
    }

    @Override
    public final void visit(Object obj, Object obj2) {
        if (obj == null) {
            AcceptorTarget target = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
