/*
 * Registers adapters for SchemaType once, in its static initializer, and exposes a shared instance
 * whose accept never returns normally.
 */
package unnamed;

public final class TypeCheckedConsumer implements Visitor2 {
    public static final TypeCheckedConsumer INSTANCE = new TypeCheckedConsumer();

    static {
        Class<SchemaType> type = SchemaType.class;
        AdapterRegistry.register(AdapterRegistry.forType(SchemaType.class, AdapterRegistry.withIndex(AdapterRegistry.forType(type, new FieldTag(1)), 2)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        // always throws: NullPointerException for a null target, ClassCastException otherwise
        if (object == null) {
            SchemaWriter writer = (SchemaWriter) object2;
            // throw null raises NullPointerException. The cast of object2 runs first, so a second
            // argument that is not a SchemaWriter gives ClassCastException instead.
            throw null;
        }
        throw new ClassCastException();
    }
}
