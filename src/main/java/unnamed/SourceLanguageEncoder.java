/*
 * Singleton encoder. Its static initializer builds a ProtoTag map with ArgumentHolder 1, applies
 * withTag 2, wraps the result in another ProtoTag map and freezes it.
 */
package unnamed;

public final class SourceLanguageEncoder implements Visitor2 {
    public static final SourceLanguageEncoder INSTANCE = new SourceLanguageEncoder();

    @Override
    public final void encode(Object value, Object context) {
        // Every call fails: a null value throws NullPointerException, any other value ClassCastException.
        if (value == null) {
            AcceptorTarget target = (AcceptorTarget) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<ProtoTag> javaType = ProtoTag.class;
        AdapterRegistry.freeze(AdapterRegistry.tagMap(ProtoTag.class, AdapterRegistry.withTag(AdapterRegistry.tagMap(javaType, new ArgumentHolder(1)), 2)));
    }
}
