package unnamed;

public final class TertiaryBinder implements Visitor2 {
    public static final TertiaryBinder INSTANCE = new TertiaryBinder();

    // Builds the nested descriptor chain for TertiaryEvent and registers it.
    static {
        Class<TertiaryEvent> clazz = TertiaryEvent.class;
        // Runs once when the class initializes; ArgumentHolder(1) is innermost and tag 2 wraps it.
        AdapterRegistry.register(AdapterRegistry.tertiaryField(TertiaryEvent.class,
                AdapterRegistry.tertiaryTag(AdapterRegistry.tertiaryField(clazz, new ArgumentHolder(1)), 2)));
    }

    // Never completes normally: always throws.
    @Override
    public final void visit(Object value, Object parser) {
        if (value == null) {
            AcceptorTarget target = (AcceptorTarget)parser;
            // Throws NullPointerException, unless the cast above already threw ClassCastException.
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
