package unnamed;

public final class ClickEventSerializer implements Visitor2 {

    public static final ClickEventSerializer INSTANCE = new ClickEventSerializer();

    @Override
    public final void a(Object converted, Object composite) {
        if (converted == null) {
            AcceptorTarget primitive = (AcceptorTarget) composite;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<ClickEvent> typeClick = ClickEvent.class;
        Class<ClickEvent> typeClick3 = ClickEvent.class;
        // Runs once, when the class is initialized.
        AdapterRegistry.register(AdapterRegistry.classNode(ClickEvent.class, AdapterRegistry.elementNode(AdapterRegistry.classNode(typeClick3, AdapterRegistry.elementNode(AdapterRegistry.classNode(typeClick, new ArgumentHolderB(1)), 2)), 3)));
    }
}
