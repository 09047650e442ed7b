package unnamed;

public final class ReferenceChecker implements Encoder2 {
    public static final ReferenceChecker INSTANCE = new ReferenceChecker();

    static {
        // Registration runs once, when the class is first initialized. It builds three nested
        // field bindings for indices 1 to 3.
        ClassRegistry.register(ClassRegistry.bindField(IdentifiedLanguage.class, ClassRegistry.fieldAt(ClassRegistry.bindField(IdentifiedLanguage.class, ClassRegistry.fieldAt(ClassRegistry.bindField(IdentifiedLanguage.class, new FieldSpec(1)), 2)), 3)));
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
