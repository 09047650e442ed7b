/*
 * When the class loads, registers one descriptor built with annotateSingle from IndexAnnotation
 * and an IndexAnnotationImpl(1). INSTANCE is the shared instance of this Encoder2.
 */
package unnamed;

public final class TypeAdapterRegistrar5 implements Encoder2 {
    public static final TypeAdapterRegistrar5 INSTANCE = new TypeAdapterRegistrar5();

    static {
        DescriptorBuilders.register(DescriptorBuilders.annotateSingle(IndexAnnotation.class, new IndexAnnotationImpl(1)));
    }

    @Override // unnamed.Encoder2
    public final void accept(Object directive, Object encoderContext) {
        if (directive == null) {
            SchemaWriter writer = (SchemaWriter) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
