/*
 * Shared visitor that registers ValidatedType with the adapter registry when the class loads;
 * assertType always ends in an exception.
 */
package unnamed;

public final class ValidatedTypeRegistry implements Visitor2 {
    public static final ValidatedTypeRegistry INSTANCE = new ValidatedTypeRegistry();

    @Override
    public final void assertType(Object value, Object target) {
        if (value == null) {
            SchemaWriter schemaWriter = (SchemaWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Two nested binds: first with ArgumentHolder(1), then again after order 2, then commit.
        AdapterRegistry.commit(AdapterRegistry.bindValidatedType(ValidatedType.class, AdapterRegistry.withValidatedTypeOrder(AdapterRegistry.bindValidatedType(ValidatedType.class, new ArgumentHolder(1)), 2)));
    }
}
