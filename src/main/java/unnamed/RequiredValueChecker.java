package unnamed;

public final class RequiredValueChecker implements Encoder2 {
    public static final RequiredValueChecker INSTANCE = new RequiredValueChecker();

    static {
        // Registration runs once, when the class is first initialized.
        ClassRegistry.register(ClassRegistry.bindSpec(ClickEvent.class, ClassRegistry.specAt(ClassRegistry.bindSpec(ClickEvent.class, new FieldSpecB(1)), 2)));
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
