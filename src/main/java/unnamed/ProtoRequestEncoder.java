package unnamed;

public final class ProtoRequestEncoder implements Visitor2 {
    public static final ProtoRequestEncoder INSTANCE = new ProtoRequestEncoder();

    static {
        AdapterRegistry.retain(AdapterRegistry.withSingleProperty(ConverterTarget.class, new ConverterArgument(1)));
    }

    @Override // unnamed.Visitor2
    public final void encode(Object obj, Object obj2) {
        // This type has no encodable form: every call ends in an exception.
        if (obj == null) {
            SchemaWriter schemaWriter = (SchemaWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
