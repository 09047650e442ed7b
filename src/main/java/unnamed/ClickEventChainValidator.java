/*
 * Registers a five-level chain of ClickEvent argument holders at class load and provides a shared
 * visitor whose check never returns normally.
 */
package unnamed;

public final class ClickEventChainValidator implements Visitor2 {

    public static final ClickEventChainValidator INSTANCE = new ClickEventChainValidator();

    static {
        // Evaluated innermost first: ArgumentHolderB(1), then numbered 2 to 5, each preceded by a
        // begin step for ClickEvent.
        AdapterRegistry.register(
                AdapterRegistry.beginArgumentHolderB(ClickEvent.class, AdapterRegistry.numberArgumentHolderB(
                AdapterRegistry.beginArgumentHolderB(ClickEvent.class, AdapterRegistry.numberArgumentHolderB(
                AdapterRegistry.beginArgumentHolderB(ClickEvent.class, AdapterRegistry.numberArgumentHolderB(
                AdapterRegistry.beginArgumentHolderB(ClickEvent.class, AdapterRegistry.numberArgumentHolderB(
                AdapterRegistry.beginArgumentHolderB(ClickEvent.class, new ArgumentHolderB(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void check(Object target, Object visitor) {
        // Null target: the visitor is cast, then NullPointerException; otherwise
        // ClassCastException.
        if (target == null) {
            AcceptorTarget acceptor = (AcceptorTarget) visitor;
            throw null;
        }
        throw new ClassCastException();
    }
}
