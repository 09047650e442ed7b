package unnamed;

public final class ConverterTargetEncoder implements ValueEncoder {
    public static final ConverterTargetEncoder INSTANCE = new ConverterTargetEncoder();

    static {
        // Registers ConverterTarget three times, nested, with tags 2 and 3, when the class
        // initializes.
        ClassRegistry.register(ClassRegistry.field(ConverterTarget.class, ClassRegistry.withTag(ClassRegistry.field(ConverterTarget.class, ClassRegistry.withTag(ClassRegistry.field(ConverterTarget.class, new ConverterTargetBinder(1)), 2)), 3)));
    }

    public ConverterTargetEncoder() {
    }

    @Override
    public final void encode(Object value, Object encoder) {
        if (value == null) {
            SchemaWriter writer = (SchemaWriter) encoder;
            throw null;
        }
        throw new ClassCastException();
    }
}
