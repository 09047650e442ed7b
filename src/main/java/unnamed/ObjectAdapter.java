/*
 * Singleton Encoder2 whose static block registers a FieldAnnotation descriptor built through
 * nested DescriptorHelper calls tagged 1, 2 and 3.
 */
package unnamed;

public final class ObjectAdapter implements Encoder2 {
    public static final ObjectAdapter INSTANCE = new ObjectAdapter();

    static {
        Class<FieldAnnotation> innerType = FieldAnnotation.class;
        Class<FieldAnnotation> middleType = FieldAnnotation.class;
        DescriptorHelper.register(DescriptorHelper.annotate(FieldAnnotation.class, DescriptorHelper.withTag(DescriptorHelper.annotate(middleType, DescriptorHelper.withTag(DescriptorHelper.annotate(innerType, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Every path throws: a null obj raises NullPointerException through throw null after
        // casting obj2, and any other obj raises ClassCastException.
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
