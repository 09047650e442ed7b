/*
 * A singleton visitor whose static initialiser builds one EntrySchema chain. The chain starts from
 * tag 1, gets entry index 2, and is then linked and finished. This runs once, when the class
 * loads.
 */
package unnamed;

public final class EntrySchemaRegistrar implements Visitor2 {
    public static final EntrySchemaRegistrar INSTANCE = new EntrySchemaRegistrar();

    static {
        Class<EntrySchema> type = EntrySchema.class;
        SchemaChains.finish(SchemaChains.linkEntry(EntrySchema.class, SchemaChains.withEntryIndex(SchemaChains.linkEntry(type, new EntrySchemaTag(1)), 2)));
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
