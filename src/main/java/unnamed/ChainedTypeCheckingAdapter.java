/*
 * Registers a five-level nested field adapter for EncodedFieldType when the class loads, and
 * exposes a validate method that throws on every call.
 */
package unnamed;

public final class ChainedTypeCheckingAdapter implements Visitor2 {

    public static final ChainedTypeCheckingAdapter INSTANCE = new ChainedTypeCheckingAdapter();

    @Override
    public final void validate(Object cached, Object args) {
        // A null cached value reaches throw null, which Java raises as a NullPointerException; any
        // other value raises ClassCastException.
        if (cached == null) {
            EncoderContext context = (EncoderContext) args;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<EncodedFieldType> level1Type = EncodedFieldType.class;
        Class<EncodedFieldType> level2Type = EncodedFieldType.class;
        Class<EncodedFieldType> level3Type = EncodedFieldType.class;
        Class<EncodedFieldType> level4Type = EncodedFieldType.class;
        Class<EncodedFieldType> level5Type = EncodedFieldType.class;
        // Built inside out: FirstAdapterFactory(1) is bound at the first level, each binding is
        // wrapped with the next number from 2 to 6 and bound again, and the outermost binding is
        // registered.
        AdapterRegistry.register(AdapterRegistry.bindField(EncodedFieldType.class,
                AdapterRegistry.wrapField(AdapterRegistry.bindField(level5Type,
                AdapterRegistry.wrapField(AdapterRegistry.bindField(level4Type,
                AdapterRegistry.wrapField(AdapterRegistry.bindField(level3Type,
                AdapterRegistry.wrapField(AdapterRegistry.bindField(level2Type,
                AdapterRegistry.wrapField(AdapterRegistry.bindField(level1Type, new FirstAdapterFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
