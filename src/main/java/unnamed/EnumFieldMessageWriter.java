/*
 * Provides a singleton Visitor2 for EnumFieldMessage. Its static initializer registers a chain of
 * seven enum field specs with AdapterRegistry when the class is first loaded. The chain starts
 * from a spec built on CodecFactory(1), and each outer level wraps the previous result.
 */
package unnamed;

public final class EnumFieldMessageWriter implements Visitor2 {

    /**
     * Created before the static block runs, since Java runs static initializers in textual order.
     */
    public static final EnumFieldMessageWriter INSTANCE = new EnumFieldMessageWriter();

    static {
        // Java evaluates the innermost call first, so the bind of CodecFactory(1) happens first,
        // and nextEnumFieldSpec then receives 2, 3 and so on up to 7 as the nesting unwinds
        // outward.
        AdapterRegistry.registerAll(
                AdapterRegistry.bindEnumFieldSpec(EnumFieldMessage.class,
                        AdapterRegistry.nextEnumFieldSpec(
                                AdapterRegistry.bindEnumFieldSpec(EnumFieldMessage.class,
                                        AdapterRegistry.nextEnumFieldSpec(
                                                AdapterRegistry.bindEnumFieldSpec(EnumFieldMessage.class,
                                                        AdapterRegistry.nextEnumFieldSpec(
                                                                AdapterRegistry.bindEnumFieldSpec(EnumFieldMessage.class,
                                                                        AdapterRegistry.nextEnumFieldSpec(
                                                                                AdapterRegistry.bindEnumFieldSpec(EnumFieldMessage.class,
                                                                                        AdapterRegistry.nextEnumFieldSpec(
                                                                                                AdapterRegistry.bindEnumFieldSpec(EnumFieldMessage.class,
                                                                                                        AdapterRegistry.nextEnumFieldSpec(
                                                                                                                AdapterRegistry.bindEnumFieldSpec(EnumFieldMessage.class, new CodecFactory(1)),
                                                                                                                2)),
                                                                                                3)),
                                                                                4)),
                                                                5)),
                                                6)),
                                7)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // This message type is not encodable here; every call throws.
        if (value == null) {
            // A null context passes this cast, while a context that is not an AcceptorTarget fails
            // here with ClassCastException.
            AcceptorTarget target = (AcceptorTarget) context;
            // Throwing null raises a NullPointerException, so a null value ends here and a
            // non-null value reaches the ClassCastException below.
            throw null;
        }
        throw new ClassCastException();
    }
}
