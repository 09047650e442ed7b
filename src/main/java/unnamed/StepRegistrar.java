/*
 * Visitor with one shared instance whose accept always ends by throwing. A null value raises
 * NullPointerException through throw null, and any other value raises ClassCastException. Loading
 * the class registers a five-level RegisteredType adapter chain.
 */
package unnamed;

public final class StepRegistrar implements Visitor2 {
    public static final StepRegistrar INSTANCE = new StepRegistrar();

    @Override
    public void accept(Object value, Object context) {
        if (value == null) {
            // A context that is not an AcceptorTarget makes this cast throw ClassCastException
            // first.
            AcceptorTarget target = (AcceptorTarget) context;
            throw null;
        }
        throw new ClassCastException();
    }

    // Builds and registers the nested adapter chain when the class loads.
    static {
        // Built inside out: ArgumentHolder(1) is attached to RegisteredType, then each nestEntry
        // wraps it with levels 2, 3, 4 and 5 in turn, each followed by another attachEntry. The
        // outermost entry is registered, and INSTANCE already exists when this runs.
        AdapterRegistry.register(AdapterRegistry.attachEntry(
                RegisteredType.class,
                AdapterRegistry.nestEntry(
                        AdapterRegistry.attachEntry(
                                RegisteredType.class,
                                AdapterRegistry.nestEntry(
                                        AdapterRegistry.attachEntry(
                                                RegisteredType.class,
                                                AdapterRegistry.nestEntry(
                                                        AdapterRegistry.attachEntry(
                                                                RegisteredType.class,
                                                                AdapterRegistry.nestEntry(
                                                                        AdapterRegistry.attachEntry(
                                                                                RegisteredType.class,
                                                                                new ArgumentHolder(1))
                                                                        , 2))
                                                        , 3))
                                        , 4))
                        , 5))
        );
    }
}
