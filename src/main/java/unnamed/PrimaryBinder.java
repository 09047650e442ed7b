/*
 * Singleton Visitor2 whose class initializer registers one descriptor for PrimaryEvent with
 * AdapterRegistry, once per class initialization.
 */
package unnamed;

public final class PrimaryBinder implements Visitor2 {
    public static final PrimaryBinder INSTANCE = new PrimaryBinder();

    // Builds the nested descriptor chain for PrimaryEvent and registers it.
    static {
        // CodecFactory(1) sits innermost, wrapped as a field, tagged 2, wrapped as a field again,
        // tagged 3, and wrapped once more; only the outermost descriptor is registered.
        Class<PrimaryEvent> clazz = PrimaryEvent.class;
        Class<PrimaryEvent> clazz2 = PrimaryEvent.class;
        AdapterRegistry.register(AdapterRegistry.primaryField(PrimaryEvent.class,
                AdapterRegistry.primaryTag(AdapterRegistry.primaryField(clazz2,
                        AdapterRegistry.primaryTag(AdapterRegistry.primaryField(clazz, new CodecFactory(1)), 2)), 3)));
    }

    // Never completes normally: always throws.
    @Override
    public final void visit(Object value, Object parser) {
        if (value == null) {
            AcceptorTarget target = (AcceptorTarget)parser;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
