/*
 * Registers a single-level InferenceEvent binding when the class loads and exposes one shared
 * encoder instance.
 */
package unnamed;

public final class RegistryAdapterC implements Encoder2 {
    public static final RegistryAdapterC INSTANCE = new RegistryAdapterC();

    static {
        ClassRegistry.register(ClassRegistry.bind(InferenceEvent.class, new FieldSpecB(1)));
    }

    @Override
    public final void encode(Object value, Object target) {
        if(value == null) {
            SchemaWriter writer = (SchemaWriter)target;
            throw null;
        }
        throw new ClassCastException();
    }
}
