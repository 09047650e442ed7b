/*
 * Supplies a singleton Visitor2 whose static initializer registers three chained click-event specs
 * for ClickEvent with AdapterRegistry. The chain starts from FieldCompat(1) and continues with 2
 * and 3.
 */
package unnamed;

public final class NullSafeWriter implements Visitor2 {

    public static final NullSafeWriter INSTANCE = new NullSafeWriter();

    static {
        AdapterRegistry.registerAll(
                AdapterRegistry.bindClickEventSpec(ClickEvent.class,
                        AdapterRegistry.nextClickEventSpec(
                                AdapterRegistry.bindClickEventSpec(ClickEvent.class,
                                        AdapterRegistry.nextClickEventSpec(
                                                AdapterRegistry.bindClickEventSpec(ClickEvent.class, new FieldCompat(1)),
                                                2)),
                                3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // This message type is not encodable here; every call throws.
        if (value == null) {
            // Cast before the null throw, so a null value yields NullPointerException and a
            // non-null value yields ClassCastException.
            AcceptorTarget target = (AcceptorTarget) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
