package unnamed;

public final class ClickEventTypeAdapter implements Visitor2 {
    public static final ClickEventTypeAdapter INSTANCE = new ClickEventTypeAdapter();

    static {
        // Registers the ClickEvent binding once, when the class is initialized.
        AdapterRegistry.register(AdapterRegistry.bindOne(ClickEvent.class, new ArgumentHolderB(1)));
    }

    @Override
    public final void visit(Object obj, Object param2) {
        // No value is ever accepted: null fails with a NullPointerException, anything else with a ClassCastException.
        if (obj == null) {
            // A non-null param2 of the wrong type fails here with ClassCastException before the
            // throw.
            AcceptorTarget target = (AcceptorTarget) param2;
            throw null;
        }
        throw new ClassCastException();
    }
}
