package unnamed;

public final class ReferenceValidator implements Encoder2 {
    public static final ReferenceValidator INSTANCE = new ReferenceValidator();

    static {
        // Registration runs once, when the class is first initialized. It builds four nested
        // holder bindings for indices 1 to 4.
        ClassRegistry.register(ClassRegistry.bindHolder(ViewKind.class, ClassRegistry.holderAt(ClassRegistry.bindHolder(ViewKind.class, ClassRegistry.holderAt(ClassRegistry.bindHolder(ViewKind.class, ClassRegistry.holderAt(ClassRegistry.bindHolder(ViewKind.class, new HolderB(1)), 2)), 3)), 4)));
    }

    // Every call fails: a null value ends in throw null, any other value is rejected.
    @Override
    public void accept(Object new_val, Object dest) {
        if (new_val == null) {
            // This cast fails with ClassCastException if dest is not a SchemaWriter.
            SchemaWriter writer = (SchemaWriter) dest;
            throw null;
        }
        throw new ClassCastException();
    }
}
