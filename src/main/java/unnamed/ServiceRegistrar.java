/*
 * When the class loads, registers a single TypeChains step pairing ServiceEntry with
 * CodecFactory(1); visit always throws, NullPointerException for a null container,
 * ClassCastException otherwise.
 */
package unnamed;

public final class ServiceRegistrar implements Visitor2 {
    public static final ServiceRegistrar INSTANCE = new ServiceRegistrar();

    static {
        TypeChains.register(TypeChains.withSingleType(ServiceEntry.class, new CodecFactory(1)));
    }

    @Override
    public final void visit(Object container, Object target) {
        if (container == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
