/*
 * Registers EnumFieldMessage with ClassRegistry under EnumFieldTag(1) once, at class
 * initialization; accept throws NullPointerException for null and ClassCastException otherwise.
 */
package unnamed;

public final class EnumFieldMessageSerializerRegistration implements Encoder2 {
    public static final EnumFieldMessageSerializerRegistration INSTANCE = new EnumFieldMessageSerializerRegistration();

    static {
        ClassRegistry.register(ClassRegistry.bindMessage(EnumFieldMessage.class, new EnumFieldTag(1)));
    }

    @Override
    public void accept(Object value, Object context) {
        if (value == null) {
            SchemaWriter writer = (SchemaWriter) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
