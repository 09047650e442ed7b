package unnamed;

public final class ClickEventValidator implements Visitor2 {

    public static final ClickEventValidator INSTANCE = new ClickEventValidator();

    static {
        AdapterRegistry.register(
                AdapterRegistry.beginArgumentHolderB(ClickEvent.class, AdapterRegistry.numberArgumentHolderB(
                AdapterRegistry.beginArgumentHolderB(ClickEvent.class, new ArgumentHolderB(1)), 2)));
    }

    @Override
    public final void check(Object target, Object visitor) {
        if (target == null) {
            AcceptorTarget acceptor = (AcceptorTarget) visitor;
            throw null;
        }
        throw new ClassCastException();
    }
}
