/*
 * Provides a singleton Visitor2 for FiveFieldMessage. Its static initializer registers a chain of
 * five field specs with AdapterRegistry on class load, starting from FiveFieldSpec(1).
 */
package unnamed;

public final class FiveFieldMessageWriter implements Visitor2 {

    public static final FiveFieldMessageWriter INSTANCE = new FiveFieldMessageWriter();

    static {
        // Innermost arguments are evaluated first, so the spec from FiveFieldSpec(1) is bound
        // before nextFiveFieldSpec applies 2, 3, 4 and then 5.
        AdapterRegistry.registerAll(
                AdapterRegistry.bindFiveFieldSpec(FiveFieldMessage.class,
                        AdapterRegistry.nextFiveFieldSpec(
                                AdapterRegistry.bindFiveFieldSpec(FiveFieldMessage.class,
                                        AdapterRegistry.nextFiveFieldSpec(
                                                AdapterRegistry.bindFiveFieldSpec(FiveFieldMessage.class,
                                                        AdapterRegistry.nextFiveFieldSpec(
                                                                AdapterRegistry.bindFiveFieldSpec(FiveFieldMessage.class,
                                                                        AdapterRegistry.nextFiveFieldSpec(
                                                                                AdapterRegistry.bindFiveFieldSpec(FiveFieldMessage.class, new FiveFieldSpec(1)),
                                                                                2)),
                                                                3)),
                                                4)),
                                5)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // This message type is not encodable here; every call throws.
        if (value == null) {
            // A null value raises NullPointerException through throw null after this cast; a
            // non-null value reaches the ClassCastException below.
            AcceptorTarget target = (AcceptorTarget) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
