/*
 * Singleton Visitor2 whose accept never returns normally: a null first argument throws after the
 * second is cast to SchemaWriter, and anything else throws ClassCastException.
 */
package unnamed;

public final class ClassCastChecker implements Visitor2 {
    public static final ClassCastChecker INSTANCE = new ClassCastChecker();

    static {
        // Runs once when the class loads; the adapter chain tagged 1, 2 and 3 is built but not
        // kept.
        AdapterRegistry.build(AdapterRegistry.annotate(ProtoField.class, AdapterRegistry.withTag(AdapterRegistry.annotate(ProtoField.class, AdapterRegistry.withTag(AdapterRegistry.annotate(ProtoField.class, new FirstAdapterFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            SchemaWriter writer = (SchemaWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
