/*
 * Singleton Visitor2 whose visit throws on every input: NullPointerException for null and
 * ClassCastException otherwise. Loading the class registers a RecordSchema binding with
 * AdapterRegistry.
 */
package unnamed;

public final class NoOpConsumer implements Visitor2 {

    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    static {
        Class<RecordSchema> schemaClass = RecordSchema.class;
        AdapterRegistry.register(AdapterRegistry.bind(RecordSchema.class, AdapterRegistry.withIndex(AdapterRegistry.bind(schemaClass, new FieldTag(1)), 2)));
    }

    @Override
    public void visit(Object value, Object context) {
        if (value == null) {
            VisitContext visitContext = (VisitContext) context;
            // In Java, throw null raises NullPointerException.
            throw null;
        }
        // Any non-null value is rejected.
        throw new ClassCastException();
    }
}
