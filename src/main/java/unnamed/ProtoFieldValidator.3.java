/*
 * Singleton Encoder2 whose static block registers EnumFieldMessage in three nested steps, starting
 * from RepeatedSpec(1) with tags 2 and 3 applied between them, and then seals the result. accept()
 * throws on every input.
 */
package unnamed;

public final class ProtoFieldValidator implements Encoder2 {
    public static final ProtoFieldValidator INSTANCE = new ProtoFieldValidator();

    static {
        ClassRegistry.seal(ClassRegistry.register(EnumFieldMessage.class, ClassRegistry.withTag(ClassRegistry.register(EnumFieldMessage.class, ClassRegistry.withTag(ClassRegistry.register(EnumFieldMessage.class, new RepeatedSpec(1)), 2)), 3)));
    }

    public void accept(Object value, Object context) {
        if (value == null) {
            SchemaWriter writer = (SchemaWriter)context;
            throw null;
        }
        throw new ClassCastException();
    }
}
