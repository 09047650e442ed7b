package unnamed;

public final class ClassChainCaster implements Visitor2 {

    public static final ClassChainCaster INSTANCE = new ClassChainCaster();

    static {
        // Runs once when the class loads. Four links for RegisteredType are nested, with indices
        // 2, 3 and 4 applied outward.
        AdapterRegistry.register(AdapterRegistry.link(RegisteredType.class,
                AdapterRegistry.index(AdapterRegistry.link(RegisteredType.class,
                        AdapterRegistry.index(AdapterRegistry.link(RegisteredType.class,
                                AdapterRegistry.index(AdapterRegistry.link(RegisteredType.class, new ArgumentHolder(1)), 2)),
                                3)),
                        4)));
    }

    @Override
    public final void apply(Object fieldState, Object newFieldState) {
        // Every path throws. A null fieldState casts newFieldState, which may throw
        // ClassCastException, then throws NullPointerException.
        if (fieldState == null) {
            AcceptorTarget target = (AcceptorTarget) newFieldState;
            throw null;
        }
        throw new ClassCastException();
    }
}
