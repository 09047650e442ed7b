/*
 * Registers a chain built by AdapterRegistry around ClickEvent once, when the class loads, and
 * exposes one shared INSTANCE as a Visitor2.
 */
package unnamed;

public final class EventRegistrar implements Visitor2 {
    public static final EventRegistrar INSTANCE;

    static {
        INSTANCE = new EventRegistrar();
        Class<ClickEvent> clazz7 = ClickEvent.class;
        Class<ClickEvent> clazz6 = ClickEvent.class;
        Class<ClickEvent> clazz5 = ClickEvent.class;
        Class<ClickEvent> clazz4 = ClickEvent.class;
        Class<ClickEvent> clazz3 = ClickEvent.class;
        Class<ClickEvent> clazz2 = ClickEvent.class;
        Class<ClickEvent> clazz1 = ClickEvent.class;
        // Reading the nesting from the inside out, ArgumentHolderB(1) is passed to link with the
        // class, then to numbered with 2, and so on alternately. That gives eight link calls and
        // seven numbered calls, numbered 2 to 8, before the result goes to register. This is a
        // longer chain than the one built for ConverterTargetA.
        AdapterRegistry.register(AdapterRegistry.link(ClickEvent.class, AdapterRegistry.numbered(AdapterRegistry.link(clazz7, AdapterRegistry.numbered(AdapterRegistry.link(clazz6, AdapterRegistry.numbered(AdapterRegistry.link(clazz5, AdapterRegistry.numbered(AdapterRegistry.link(clazz4, AdapterRegistry.numbered(AdapterRegistry.link(clazz3, AdapterRegistry.numbered(AdapterRegistry.link(clazz2, AdapterRegistry.numbered(AdapterRegistry.link(clazz1, new ArgumentHolderB(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void visit(Object value, Object context) {
        if(value == null) {
            AcceptorTarget target = (AcceptorTarget)context;
            throw null;
        }
        throw new ClassCastException();
    }
}
