/*
 * Registers a chain of RegistryEntryType bindings when the class loads, and exposes one shared
 * visitor whose accept never returns normally.
 */
package unnamed;

public final class ConverterRegistry2 implements Visitor2 {
    public static final ConverterRegistry2 INSTANCE = new ConverterRegistry2();

    @Override
    public final void accept(Object obj, Object obj2) {
        // A null first argument casts the second to VisitTarget and then throws
        // NullPointerException; any other first argument throws ClassCastException.
        if (obj == null) {
            VisitTarget target = (VisitTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        AdapterRegistry.register(AdapterRegistry.bind(RegistryEntryType.class, AdapterRegistry.withPriority(AdapterRegistry.bind(RegistryEntryType.class, AdapterRegistry.withPriority(AdapterRegistry.bind(RegistryEntryType.class, AdapterRegistry.withPriority(AdapterRegistry.bind(RegistryEntryType.class, AdapterRegistry.withPriority(AdapterRegistry.bind(RegistryEntryType.class, AdapterRegistry.withPriority(AdapterRegistry.bind(RegistryEntryType.class, new ArgumentHolder(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
