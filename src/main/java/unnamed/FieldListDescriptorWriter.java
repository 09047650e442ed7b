/*
 * Exposes one shared encoder whose class initializer runs once, after INSTANCE is built, and
 * registers one descriptor with ClassRegistry made of five nested ProtoField records.
 */
package unnamed;

public final class FieldListDescriptorWriter implements Encoder2 {

    public static final FieldListDescriptorWriter INSTANCE = new FieldListDescriptorWriter();

    static {
        // Read it from the inside out. The core is ProtoField with FirstAdapterFactory(1), and
        // each wrapping level adds withIndex with the next number: 2, 3, 4 and finally 5. So the
        // outermost record holds index 5, and the depth equals the largest index.
        ClassRegistry.register(ClassRegistry.ofRecord(
                ProtoField.class,
                ClassRegistry.withIndex(
                        ClassRegistry.ofRecord(
                                ProtoField.class,
                                ClassRegistry.withIndex(
                                        ClassRegistry.ofRecord(
                                                ProtoField.class,
                                                ClassRegistry.withIndex(
                                                        ClassRegistry.ofRecord(
                                                                ProtoField.class,
                                                                ClassRegistry.withIndex(ClassRegistry.ofRecord(ProtoField.class, new FirstAdapterFactory(1)), 2)
                                                        ),
                                                        3
                                                )
                                        ),
                                        4
                                )
                        ),
                        5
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
