/*
 * Shared visitor whose class load registers IdentifiedLanguage with the adapter registry; its
 * assertType always throws instead of returning.
 */
package unnamed;

public final class LanguageSchemaRegistry implements Visitor2 {
    public static final LanguageSchemaRegistry INSTANCE = new LanguageSchemaRegistry();

    @Override
    public final void assertType(Object value, Object target) {
        if (value == null) {
            SchemaWriter schemaWriter = (SchemaWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Three nested bind calls seeded with FirstAdapterFactory(1), with order 2 applied after
        // the first and order 3 after the second, then one commit.
        AdapterRegistry.commit(AdapterRegistry.bindLanguage(IdentifiedLanguage.class, AdapterRegistry.withLanguageOrder(AdapterRegistry.bindLanguage(IdentifiedLanguage.class, AdapterRegistry.withLanguageOrder(AdapterRegistry.bindLanguage(IdentifiedLanguage.class, new FirstAdapterFactory(1)), 2)), 3)));
    }
}
