/*
 * Shared encoder whose class initializer registers a two-level EnumFieldMessage descriptor:
 * RepeatedSpec(1) at the core, wrapped once with number 2. This is one level less than
 * MessageDescriptorWriter registers.
 */
package unnamed;

public final class MessageSimpleWriter implements Encoder2 {

    public static final MessageSimpleWriter INSTANCE = new MessageSimpleWriter();

    static {
        Class messageType = EnumFieldMessage.class;
        ClassRegistry.register(ClassRegistry.ofMessage(EnumFieldMessage.class,
                ClassRegistry.withNumber(ClassRegistry.ofMessage(messageType, new RepeatedSpec(1)), 2)));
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
