package unnamed;

/**
 * At class load, installs ClickSeed(1) under three wrapClick layers, with nest depths 2 and 3
 * between them.
 */
public final class ClickEventRegistry implements Visitor2 {
    public static final ClickEventRegistry INSTANCE = new ClickEventRegistry();

    static {
        Class<ClickEvent> clickClass1 = ClickEvent.class;
        Class<ClickEvent> clickClass2 = ClickEvent.class;
        ChainRegistry.install(ChainRegistry.wrapClick(ClickEvent.class, ChainRegistry.nestClick(ChainRegistry.wrapClick(clickClass2, ChainRegistry.nestClick(ChainRegistry.wrapClick(clickClass1, new ClickSeed(1)), 2)), 3)));
    }

    @Override
    public final void visit(Object obj, Object obj2) {
        if (obj == null) {
            Acceptor acceptor = (Acceptor) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
