/*
 * Implements Visitor2 with a validate method that never returns normally, and registers adapter
 * chains in two static blocks when the class is first initialised. Both blocks nest their calls
 * four deep, so the innermost argument is wrapped first and the tag numbers 2, 3 and 4 are applied
 * outward before the result reaches AdapterRegistry.
 */
package unnamed;

public final class ChainValidator implements Visitor2 {
    public static final ChainValidator INSTANCE = new ChainValidator();

    @Override
    public final void validate(Object iterableSchema, Object messageSchema) {
        if (iterableSchema == null) {
            AcceptorTarget target = (AcceptorTarget) messageSchema;
            // throw null raises a NullPointerException, so a null first argument still ends in an
            // exception, after the second argument has been cast.
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        AdapterRegistry.build(AdapterRegistry.annotateField(TaggedField.class, AdapterRegistry.tagField(AdapterRegistry.annotateField(TaggedField.class, AdapterRegistry.tagField(AdapterRegistry.annotateField(TaggedField.class, AdapterRegistry.tagField(AdapterRegistry.annotateField(TaggedField.class, new ArgumentHolder(1)), 2)), 3)), 4)));
    }

    static {
        Class<ProtoField> innerClass = ProtoField.class;
        Class<ProtoField> middleClass = ProtoField.class;
        Class<ProtoField> outerClass = ProtoField.class;
        AdapterRegistry.register(AdapterRegistry.wrapField(ProtoField.class, AdapterRegistry.nestField(
                AdapterRegistry.wrapField(outerClass, AdapterRegistry.nestField(
                        AdapterRegistry.wrapField(middleClass, AdapterRegistry.nestField(
                                AdapterRegistry.wrapField(innerClass, new FirstAdapterFactory(1)), 2)), 3)), 4)));
    }

    public final void accept(Object obj1, Object obj) {
        // Never succeeds: a null value fails after the target cast, anything else is rejected.
        if (obj1 == null) {
            AcceptorTarget target = (AcceptorTarget) obj;
            throw null;
        }
        throw new ClassCastException();
    }
}
