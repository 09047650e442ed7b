/*
 * Registers a two-level nested adapter for EncodedType at class load, and offers a validate method
 * that throws on every call.
 */
package unnamed;

public final class TypeCheckingAdapter implements Visitor2 {

    public static final TypeCheckingAdapter INSTANCE = new TypeCheckingAdapter();

    @Override
    public final void validate(Object cached, Object args) {
        if (cached == null) {
            EncoderContext context = (EncoderContext) args;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<EncodedType> level1Type = EncodedType.class;
        Class<EncodedType> level2Type = EncodedType.class;
        // CodecFactory(1) is bound first, wrapped with 2, bound again, wrapped with 3, and the
        // result is bound to EncodedType and registered.
        AdapterRegistry.register(AdapterRegistry.bind(EncodedType.class,
                AdapterRegistry.wrap(AdapterRegistry.bind(level2Type,
                AdapterRegistry.wrap(AdapterRegistry.bind(level1Type, new CodecFactory(1)), 2)), 3)));
    }
}
