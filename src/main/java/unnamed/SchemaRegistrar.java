/*
 * A singleton visitor whose static initialiser builds one FieldSchema chain in four links. The
 * chain starts from tag 1 and adds indexes 2, 3 and 4, then is finished. This happens once, when
 * the class loads.
 */
package unnamed;

public final class SchemaRegistrar implements Visitor2 {
    public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();

    static {
        // All three locals hold FieldSchema.class. first is used for the innermost link, then
        // second and third, and the outermost link names the class directly.
        Class<FieldSchema> first = FieldSchema.class;
        Class<FieldSchema> second = FieldSchema.class;
        Class<FieldSchema> third = FieldSchema.class;
        SchemaChains.finish(SchemaChains.link(FieldSchema.class, SchemaChains.withIndex(SchemaChains.link(third, SchemaChains.withIndex(SchemaChains.link(second, SchemaChains.withIndex(SchemaChains.link(first, new FieldSchemaTag(1)), 2)), 3)), 4)));
    }

    // Every call fails: a null value throws NullPointerException, anything else ClassCastException.
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            VisitContext context = (VisitContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
