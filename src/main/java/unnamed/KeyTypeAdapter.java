package unnamed;

public final class KeyTypeAdapter implements Visitor2 {
    public static final KeyTypeAdapter INSTANCE = new KeyTypeAdapter();

    static {
        // Runs once on class load, after INSTANCE is assigned. It registers an AdapterKey adapter
        // with option 2.
        AdapterRegistry.register(AdapterRegistry.getAdapter(AdapterKey.class, AdapterRegistry.withOption(AdapterRegistry.getAdapter(AdapterKey.class, new CodecFactory(1)), 2)));
    }

    @Override
    public final void visit(Object value, Object target) {
        // A null value fails with a NullPointerException, any other value with a ClassCastException
        if (value == null) {
            // A target that is not an AcceptorTarget throws ClassCastException before the null
            // throw.
            AcceptorTarget acceptorTarget = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
