/*
 * When the class loads, registers one descriptor. It is built by nesting three annotate calls with
 * TagAnnotation around a TagAnnotationImpl(1), with withIndex 2 and then withIndex 3 applied
 * between them.
 */
package unnamed;

public final class ReflectionRegistrar2 implements Encoder2 {
    public static final ReflectionRegistrar2 INSTANCE = new ReflectionRegistrar2();

    static {
        Class<TagAnnotation> tagClass = TagAnnotation.class;
        Class<TagAnnotation> tagClass2 = TagAnnotation.class;
        DescriptorBuilders.register(DescriptorBuilders.annotate(TagAnnotation.class, DescriptorBuilders.withIndex(DescriptorBuilders.annotate(tagClass2, DescriptorBuilders.withIndex(DescriptorBuilders.annotate(tagClass, new TagAnnotationImpl(1)), 2)), 3)));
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
