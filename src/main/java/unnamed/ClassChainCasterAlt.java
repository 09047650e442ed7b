package unnamed;

public final class ClassChainCasterAlt implements Visitor2 {

    public static final ClassChainCasterAlt INSTANCE = new ClassChainCasterAlt();

    static {
        // Runs once when the class loads. Four links for ClickEvent are nested, with indices 2, 3
        // and 4 applied outward.
        AdapterRegistry.register(AdapterRegistry.linkEntry(ClickEvent.class,
                AdapterRegistry.indexEntry(AdapterRegistry.linkEntry(ClickEvent.class,
                        AdapterRegistry.indexEntry(AdapterRegistry.linkEntry(ClickEvent.class,
                                AdapterRegistry.indexEntry(AdapterRegistry.linkEntry(ClickEvent.class, new ArgumentHolderB(1)), 2)),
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
