package unnamed;

public final class TargetTypeRegistration implements Visitor2 {

    public static final TargetTypeRegistration INSTANCE = new TargetTypeRegistration();

    static {
        // Registers TargetType once, at class load, in three nested layers: CodecFactory(1)
        // innermost, then wrapped with 2, then with 3.
        AdapterRegistry.register(AdapterRegistry.bind(TargetType.class,
                AdapterRegistry.wrap(AdapterRegistry.bind(TargetType.class,
                        AdapterRegistry.wrap(AdapterRegistry.bind(TargetType.class, new CodecFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
