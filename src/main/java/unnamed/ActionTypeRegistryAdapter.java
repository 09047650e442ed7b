/*
 * A singleton visitor whose static initializer registers ClickEvent with AdapterRegistry through
 * one sealed chain of tertiary bindings when the class loads.
 */
package unnamed;

public final class ActionTypeRegistryAdapter implements Visitor2 {
    public static final ActionTypeRegistryAdapter INSTANCE = new ActionTypeRegistryAdapter();

    static {
        // The chain is evaluated inside out. TertiarySeed(1) is bound to ClickEvent and then
        // indexed 2, bound, indexed 3, bound, indexed 4 and bound, giving four bindings in all.
        // seal runs once, on the outermost result.
        AdapterRegistry.seal(AdapterRegistry.bindTertiary(ClickEvent.class,
                AdapterRegistry.indexTertiary(AdapterRegistry.bindTertiary(ClickEvent.class,
                AdapterRegistry.indexTertiary(AdapterRegistry.bindTertiary(ClickEvent.class,
                AdapterRegistry.indexTertiary(AdapterRegistry.bindTertiary(ClickEvent.class, new TertiarySeed(1)), 2)), 3)), 4)));
    }

    @Override
    public final void visit(Object obj, Object obj2) {
        if (obj == null) {
            AcceptorTarget target = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
