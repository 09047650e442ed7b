/*
 * Registers a nested adapter for ChainedEntry when the class is initialised: ArgumentHolder(1) is
 * wrapped by bindOuter, then chainOuter with 2, bindOuter, chainOuter with 3 and a final
 * bindOuter, and a single shared INSTANCE is exposed.
 */
package unnamed;

public final class ChainedConverterRegistration implements Visitor2 {
    public static final ChainedConverterRegistration INSTANCE = new ChainedConverterRegistration();

    static {
        // Runs once, on class initialisation, for example on first access to INSTANCE.
        AdapterRegistry.register(
                AdapterRegistry.bindOuter(ChainedEntry.class,
                        AdapterRegistry.chainOuter(
                                AdapterRegistry.bindOuter(ChainedEntry.class,
                                        AdapterRegistry.chainOuter(
                                                AdapterRegistry.bindOuter(ChainedEntry.class, new ArgumentHolder(1)),
                                                2)),
                                3)));
    }

    @Override
    public final void visit(Object inputs, Object items) {
        if (inputs == null) {
            AcceptorTarget acceptor = (AcceptorTarget) items;
            throw null;
        }
        throw new ClassCastException();
    }
}
