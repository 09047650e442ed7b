/*
 * Singleton encoder for EnumFieldMessage: its class setup registers field bindings, and validate
 * never completes normally.
 */
package unnamed;

public final class EnumFieldMessageEncoder implements Encoder2 {
    public static final EnumFieldMessageEncoder INSTANCE = new EnumFieldMessageEncoder();

    static {
        Class<EnumFieldMessage> cls = EnumFieldMessage.class;
        // Nests bind and tag calls so that tags 2 to 5 wrap a RepeatedSpec(1) binding, then seals
        // the chain.
        ClassRegistry.seal(ClassRegistry.bind(cls, ClassRegistry.tag(ClassRegistry.bind(cls, ClassRegistry.tag(ClassRegistry.bind(cls, ClassRegistry.tag(ClassRegistry.bind(cls, ClassRegistry.tag(ClassRegistry.bind(cls, new RepeatedSpec(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void validate(Object message, Object output) {
        if (message == null) {
            SchemaWriter schemaWriter = (SchemaWriter) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
