/*
 * Shared converter whose visit and convert never return normally. Loading the class also registers
 * two descriptors, a nested tagged one and an EventRecord binding; the static blocks run in source
 * order after INSTANCE is built.
 */
package unnamed;

public final class ThrowingConverter implements Visitor2, ValueEncoder {
    public static final ThrowingConverter INSTANCE = new ThrowingConverter();

    static {
        // Builds the nested tagged descriptor for tags 1 to 4.
        AnnotationBuilder.register(AnnotationBuilder.forType(TagType.class, AnnotationBuilder.withTag(
                AnnotationBuilder.forType(TagType.class, AnnotationBuilder.withTag(
                        AnnotationBuilder.forType(TagType.class, AnnotationBuilder.withTag(
                                AnnotationBuilder.forType(TagType.class, new ArgumentHolder(1)), 2)), 3)), 4)));
    }

    // Always throws: a null NullPointerException for null input, ClassCastException otherwise.
    @Override
    public final void visit(Object obj, Object obj2) {
        if (obj == null) {
            SchemaWriter writer = (SchemaWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        AdapterRegistry.register(AdapterRegistry.bindingFor(EventRecord.class, new ArgumentHolder(1)));
    }

    @Override
    public final void convert(Object obj, Object obj2) {
        // With null input the cast of obj2 runs first, so a non-null obj2 that is not an
        // ActionListener throws ClassCastException before the NullPointerException.
        if (obj == null) {
            ActionListener actionListener = (ActionListener) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
