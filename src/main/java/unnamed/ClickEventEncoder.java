/*
 * Exposes one shared visitor and registers a ClickEvent binder with AdapterRegistry when the class
 * initializes. Its accept never returns normally.
 */
package unnamed;

public final class ClickEventEncoder implements Visitor2 {
    public static final ClickEventEncoder INSTANCE = new ClickEventEncoder();

    static {
        Class<ClickEvent> eventClass = ClickEvent.class;
        FieldSpecB spec = new FieldSpecB(1);
        // The binder maps ClickEvent twice: an inner mapping with a FieldSpecB is sized to 2, then
        // mapped again. It runs once, on class initialization.
        Binder binder = AdapterRegistry.mapped(ClickEvent.class, AdapterRegistry.sized(AdapterRegistry.mapped(eventClass, spec), 2));
        AdapterRegistry.register(binder);
    }

    @Override
    public final void accept(Object accumulator, Object data) {
        // A null accumulator throws NullPointerException through throw null; any other value
        // throws ClassCastException.
        if (accumulator == null) {
            VisitorContext visitorContext = (VisitorContext) data;
            throw null;
        }
        throw new ClassCastException();
    }
}
