/*
 * Registers a nested chain of event bindings for ClickEvent when the class is first initialized,
 * and exposes one shared visitor whose accept method never returns normally.
 */
package unnamed;

public final class ClickEventRegistrar implements Visitor2 {
    public static final ClickEventRegistrar INSTANCE = new ClickEventRegistrar();

    static {
        // The innermost binding uses ArgumentHolder(1). Each wrap adds the next number from 2 to 5
        // and is bound again, and only the outermost result is registered, once per class load.
        AdapterRegistry.register(AdapterRegistry.bindEvent(ClickEvent.class, AdapterRegistry.wrapEvent(AdapterRegistry.bindEvent(ClickEvent.class, AdapterRegistry.wrapEvent(AdapterRegistry.bindEvent(ClickEvent.class, AdapterRegistry.wrapEvent(AdapterRegistry.bindEvent(ClickEvent.class, AdapterRegistry.wrapEvent(AdapterRegistry.bindEvent(ClickEvent.class, new ArgumentHolder(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object value, Object writer) {
        // A null value throws NullPointerException through throw null, but the writer cast runs
        // first and throws ClassCastException if the writer is not a SchemaWriter. Any non-null
        // value throws ClassCastException.
        if (value == null) {
            SchemaWriter schemaWriter = (SchemaWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
