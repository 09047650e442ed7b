package unnamed;

public final class ClickEventVisitor implements Visitor2 {
    public static final ClickEventVisitor INSTANCE = new ClickEventVisitor();

    static {
        Class<ClickEvent> type = ClickEvent.class;
        // Registered once at class load, with the inner field binding placed at position 2.
        AdapterRegistry.register(AdapterRegistry.bindField(ClickEvent.class, AdapterRegistry.withPosition(AdapterRegistry.bindField(type, new ArgumentHolder(1)), 2)));
    }

    // Never succeeds: a null value fails after the target cast, anything else is rejected.
    @Override
    public final void visit(Object value, Object target) {
        if (value == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) target;
            // throw null raises NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
