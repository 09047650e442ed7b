/*
 * Singleton visitor whose static initializer registers a ClickEvent adapter with AdapterRegistry
 * when the class loads; accept returns for no input.
 */
package unnamed;

public final class ClickEventSubscriber implements ValueVisitor {
    public static final ClickEventSubscriber INSTANCE = new ClickEventSubscriber();

    static {
        AdapterRegistry.register(AdapterRegistry.attach(ClickEvent.class, new ArgumentHolder(1)));
    }

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
