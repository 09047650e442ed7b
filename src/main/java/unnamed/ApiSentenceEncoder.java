/*
 * Encoder singleton behind Visitor2. Its static block builds a nested chain of property and tag
 * adapters and retains it, while encode writes nothing.
 */
package unnamed;

public final class ApiSentenceEncoder implements Visitor2 {
    public static final ApiSentenceEncoder INSTANCE = new ApiSentenceEncoder();

    static {
        Class cls = FieldTag.class;
        // ArgumentHolder(1) sits innermost, then tags 2, 3 and 4 are applied outward, each wrapped
        // in a property adapter on FieldTag.
        AdapterRegistry.retain(AdapterRegistry.withProperty(FieldTag.class, AdapterRegistry.withTag(AdapterRegistry.withProperty(cls, AdapterRegistry.withTag(AdapterRegistry.withProperty(cls, AdapterRegistry.withTag(AdapterRegistry.withProperty(cls, new ArgumentHolder(1)), 2)), 3)), 4)));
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
