/*
 * Singleton Visitor2 whose loading registers a FieldTag codec entry. Its encode never returns
 * normally: it throws NullPointerException for a null object and ClassCastException otherwise.
 */
package unnamed;

public final class NullEncoder implements Visitor2 {
    public static final NullEncoder INSTANCE = new NullEncoder();

    static {
        AdapterRegistry.register(AdapterRegistry.entry(FieldTag.class, new CodecFactory(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            AcceptorTarget target = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
