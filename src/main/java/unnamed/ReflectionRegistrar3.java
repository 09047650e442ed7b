/*
 * Registers a ReflectedType factory once, when the class is initialised. ReflectionFactory(1) is
 * linked to ReflectedType and ranked 2, then linked and ranked 3, then linked a third time and
 * registered. Touching INSTANCE triggers this.
 */
package unnamed;

public final class ReflectionRegistrar3 implements Visitor2 {

    public static final ReflectionRegistrar3 INSTANCE = new ReflectionRegistrar3();

    static {
        Class<ReflectedType> type = ReflectedType.class;
        Class<ReflectedType> sameType = ReflectedType.class;
        RegistrationHelper.register(RegistrationHelper.linkToClass(ReflectedType.class,
                RegistrationHelper.atRank(RegistrationHelper.linkToClass(sameType,
                        RegistrationHelper.atRank(RegistrationHelper.linkToClass(type, new ReflectionFactory(1)), 2)), 3)));
    }

    // Never accepts anything: both paths throw.
    @Override
    public final void visit(Object obj, Object acceptor) {
        if (obj == null) {
            // The acceptor cast comes first, so a non-Visitor acceptor fails with
            // ClassCastException rather than NullPointerException.
            Visitor visitor = (Visitor) acceptor;
            throw null;
        }
        throw new ClassCastException();
    }

}
