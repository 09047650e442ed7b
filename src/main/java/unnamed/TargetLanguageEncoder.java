/*
 * Singleton encoder. Its static initializer builds a FieldTag map with ConverterArgA 1, applies
 * withFieldTag 2, wraps the result in another FieldTag map and freezes it.
 */
package unnamed;

public final class TargetLanguageEncoder implements Visitor2 {
    public static final TargetLanguageEncoder INSTANCE = new TargetLanguageEncoder();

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
        Class<FieldTag> javaType = FieldTag.class;
        AdapterRegistry.freeze(AdapterRegistry.fieldTagMap(FieldTag.class, AdapterRegistry.withFieldTag(AdapterRegistry.fieldTagMap(javaType, new ConverterArgA(1)), 2)));
    }
}
