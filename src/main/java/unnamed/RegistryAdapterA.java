/*
 * Registers a nested SchemaVisitor binding when the class is loaded and exposes a single shared
 * encoder instance.
 */
package unnamed;

public final class RegistryAdapterA implements Encoder2 {
    public static final RegistryAdapterA INSTANCE = new RegistryAdapterA();

    static {
        // Wraps bindDeep four times, each inner result passed through deepAt with 2, 3 and 4 in
        // turn.
        ClassRegistry.register(ClassRegistry.bindDeep(SchemaVisitor.class, ClassRegistry.deepAt(ClassRegistry.bindDeep(SchemaVisitor.class, ClassRegistry.deepAt(ClassRegistry.bindDeep(SchemaVisitor.class, ClassRegistry.deepAt(ClassRegistry.bindDeep(SchemaVisitor.class, new FieldSpec(1)), 2)), 3)), 4)));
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
