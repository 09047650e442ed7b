/*
 * Registers a DetectionResponse binding, three bindNested levels deep, when the class is loaded
 * and exposes one shared encoder.
 */
package unnamed;

public final class RegistryAdapterB implements Encoder2 {
    public static final RegistryAdapterB INSTANCE = new RegistryAdapterB();

    static {
        // Each inner bindNested result is wrapped by nestedAt with 2 and then 3.
        ClassRegistry.register(ClassRegistry.bindNested(DetectionResponse.class, ClassRegistry.nestedAt(ClassRegistry.bindNested(DetectionResponse.class, ClassRegistry.nestedAt(ClassRegistry.bindNested(DetectionResponse.class, new FieldSpec2(1)), 2)), 3)));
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
