/*
 * Shared encoder whose class initializer registers one three-level EnumFieldMessage descriptor
 * with ClassRegistry, once per class load.
 */
package unnamed;

public final class MessageDescriptorWriter implements Encoder2 {

    public static final MessageDescriptorWriter INSTANCE = new MessageDescriptorWriter();

    static {
        // Both locals are EnumFieldMessage.class. The core is RepeatedSpec(1), wrapped with number
        // 2 and then with 3 at the outermost level.
        Class innerType = EnumFieldMessage.class;
        Class middleType = EnumFieldMessage.class;
        ClassRegistry.register(ClassRegistry.ofMessage(
                EnumFieldMessage.class,
                ClassRegistry.withNumber(
                        ClassRegistry.ofMessage(middleType, ClassRegistry.withNumber(ClassRegistry.ofMessage(innerType, new RepeatedSpec(1)), 2)),
                        3
                )
        ));
    }

    @Override
    public void encode(Object value, Object context) {
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }


}
