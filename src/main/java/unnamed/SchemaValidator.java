/*
 * Visitor2 whose validate never returns normally: a null first argument throws
 * NullPointerException after the second is cast, and anything else throws ClassCastException.
 * Loading the class builds a two-level ProtoField chain around FirstAdapterFactory(1).
 */
package unnamed;

public final class SchemaValidator implements Visitor2 {
    public static final SchemaValidator INSTANCE = new SchemaValidator();

    @Override
    public final void validate(Object iterableSchema, Object messageSchema) {
        if (iterableSchema == null) {
            AcceptorTarget target = (AcceptorTarget) messageSchema;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        AdapterRegistry.build(AdapterRegistry.annotate(ProtoField.class, AdapterRegistry.tag(AdapterRegistry.annotate(ProtoField.class, new FirstAdapterFactory(1)), 2)));
    }
}
