/*
 * On class initialization, INSTANCE is created and then a three-level nested ProtoField descriptor
 * is registered with ClassRegistry.
 */
package unnamed;

public final class SrRegistrationHook implements Encoder2 {
    public static final SrRegistrationHook INSTANCE = new SrRegistrationHook();

    static {
        Class cls = ProtoField.class;
        // Built inside out: ProtoFieldTag(1) is innermost, and withTag adds 2 and then 3 as each
        // nesting level wraps it.
        ClassRegistry.register(ClassRegistry.describeNested(cls, ClassRegistry.withTag(ClassRegistry.describeNested(cls, ClassRegistry.withTag(ClassRegistry.describeNested(cls, new ProtoFieldTag(1)), 2)), 3)));
    }

    // Never completes normally.
    @Override // unnamed.Encoder2
    public final void accept(Object value, Object writer) {
        if (value == null) {
            SchemaWriter schemaWriter = (SchemaWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
