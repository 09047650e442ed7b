package unnamed;

public final class ChainValidator implements Visitor2 {
    public static final ChainValidator INSTANCE = new ChainValidator();

    @Override
    public final void validate(Object iterableSchema, Object messageSchema) {
        if (iterableSchema == null) {
            AcceptorTarget target = (AcceptorTarget) messageSchema;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        AdapterRegistry.build(AdapterRegistry.annotateField(TaggedField.class, AdapterRegistry.tagField(AdapterRegistry.annotateField(TaggedField.class, AdapterRegistry.tagField(AdapterRegistry.annotateField(TaggedField.class, AdapterRegistry.tagField(AdapterRegistry.annotateField(TaggedField.class, new ArgumentHolder(1)), 2)), 3)), 4)));
    }
}
