package unnamed;

public final class KeyExclusionAdapter implements Visitor2 {
    public static final KeyExclusionAdapter INSTANCE = new KeyExclusionAdapter();

    static {
        // Runs once on class load, after INSTANCE is assigned. Unlike KeyTypeAdapter, no option is
        // applied.
        AdapterRegistry.register(AdapterRegistry.getAdapter(AdapterKey.class, new CodecFactory(1)));
    }

    @Override
    public final void visit(Object value, Object target) {
        // A null value fails with a NullPointerException, any other value with a ClassCastException
        if (value == null) {
            // A target that is not an AcceptorTarget throws ClassCastException first.
            AcceptorTarget acceptorTarget = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
