/*
 * Visitor2 whose accept never completes normally; loading the class registers a nested adapter
 * chain for ProtoField once.
 */
package unnamed;

public final class ClassCastThrower implements Visitor2 {
    public static final ClassCastThrower INSTANCE = new ClassCastThrower();

    static {
        Class<ProtoField> c = ProtoField.class;
        Class<ProtoField> c1 = ProtoField.class;
        Class<ProtoField> c2 = ProtoField.class;
        // The chain is built innermost first: FirstAdapterFactory(1) is linked to ProtoField and
        // given order 2, that result is linked again and given order 3, then order 4, and it is
        // linked a last time before register.
        AdapterRegistry.register(AdapterRegistry.linkType(ProtoField.class, AdapterRegistry.withOrder(AdapterRegistry.linkType(c2, AdapterRegistry.withOrder(AdapterRegistry.linkType(c1, AdapterRegistry.withOrder(AdapterRegistry.linkType(c, new FirstAdapterFactory(1)), 2)), 3)), 4)));
    }

    // Always fails: a null value throws a NullPointerException, anything else a ClassCastException.
    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            // The cast runs before the throw, so a target that isn't an AcceptorTarget ends in a
            // ClassCastException from this line instead.
            AcceptorTarget acceptorTarget = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
