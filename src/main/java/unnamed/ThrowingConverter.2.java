package unnamed;

public final class ThrowingConverter implements ValueEncoder {
    public static final ThrowingConverter INSTANCE;

    static {
        ThrowingConverter throwingConverter = new ThrowingConverter();
        INSTANCE = throwingConverter;
        // Loading this class registers an EventRecord binding in AdapterRegistry.
        AdapterRegistry.register(AdapterRegistry.bindingFor(EventRecord.class, new ArgumentHolder(1)));
    }

    @Override
    public final void convert(Object obj, Object obj2) {
        if (obj == null) {
            ActionListener actionListener = (ActionListener) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
