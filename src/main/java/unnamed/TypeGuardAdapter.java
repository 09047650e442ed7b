/*
 * Singleton whose static block registers with AdapterRegistry an adapter built for GuardedType
 * from ArgumentHolder(1) with count 2. visit never returns normally: a null first argument ends in
 * a NullPointerException, and any other argument throws ClassCastException.
 */
package unnamed;

public final class TypeGuardAdapter implements Visitor2 {
    public static final TypeGuardAdapter INSTANCE = new TypeGuardAdapter();

    static {
        Class<GuardedType> clazz = GuardedType.class;
        AdapterRegistry.register(AdapterRegistry.forClass(GuardedType.class, AdapterRegistry.withCount(AdapterRegistry.forClass(clazz, new ArgumentHolder(1)), 2)));
    }

    @Override
    public final void visit(Object obj, Object obj2) {
        if (obj == null) {
            AcceptorTarget target = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
