package unnamed;

/**
 * Stateless; share INSTANCE.
 */
public final class ClassCastGuard implements Visitor2 {

    public static final ClassCastGuard INSTANCE = new ClassCastGuard();

    // Never accepts a value: fails on null as well as on any other argument.
    @Override
    public final void accept(Object p0, Object p1) {
        if (p0 == null) {
            AcceptorTarget obj1 = (AcceptorTarget) p1;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    static {
        // Runs once at class load and registers GuardedType with index 2, bound over the holder.
        Class<GuardedType> cls0 = GuardedType.class;
        ArgumentHolder holder = new ArgumentHolder(1);
        AdapterRegistry.register(AdapterRegistry.bind(GuardedType.class,
                AdapterRegistry.withIndex(AdapterRegistry.bind(cls0, holder), 2)));
    }
}
