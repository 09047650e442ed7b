package unnamed;

/**
 * At class load, installs ArgumentHolder(1) under two HandlerType wraps, with one nest at depth 2
 * between them.
 */
public final class HandlerTypeRegistry implements Visitor2 {
    public static final HandlerTypeRegistry INSTANCE = new HandlerTypeRegistry();

    static {
        Class<HandlerType> handlerClass = HandlerType.class;
        ChainRegistry.install(ChainRegistry.wrapHandler(HandlerType.class, ChainRegistry.nestHandler(ChainRegistry.wrapHandler(handlerClass, new ArgumentHolder(1)), 2)));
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
