/*
 * A singleton visitor whose static initializer registers PrimaryEntry with AdapterRegistry in one
 * sealed chain when the class loads.
 */
package unnamed;

public final class TypeRegistryAdapter implements Visitor2 {
    public static final TypeRegistryAdapter INSTANCE = new TypeRegistryAdapter();

    static {
        // Evaluated inside out: PrimarySeed(1) is bound to PrimaryEntry, and each indexPrimary
        // from 2 through 7 is followed by another binding, seven bindings in all. seal runs once,
        // on the outermost result.
        AdapterRegistry.seal(AdapterRegistry.bindPrimary(PrimaryEntry.class,
                AdapterRegistry.indexPrimary(AdapterRegistry.bindPrimary(PrimaryEntry.class,
                AdapterRegistry.indexPrimary(AdapterRegistry.bindPrimary(PrimaryEntry.class,
                AdapterRegistry.indexPrimary(AdapterRegistry.bindPrimary(PrimaryEntry.class,
                AdapterRegistry.indexPrimary(AdapterRegistry.bindPrimary(PrimaryEntry.class,
                AdapterRegistry.indexPrimary(AdapterRegistry.bindPrimary(PrimaryEntry.class,
                AdapterRegistry.indexPrimary(AdapterRegistry.bindPrimary(PrimaryEntry.class, new PrimarySeed(1)), 2)), 3)), 4)), 5)), 6)), 7)));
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
