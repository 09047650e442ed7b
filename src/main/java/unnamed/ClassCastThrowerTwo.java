/*
 * Visitor2 whose accept never completes normally; loading the class registers a nested adapter
 * chain for EncodedType once.
 */
package unnamed;

public final class ClassCastThrowerTwo implements Visitor2 {
    public static final ClassCastThrowerTwo INSTANCE = new ClassCastThrowerTwo();

    static {
        Class<EncodedType> c = EncodedType.class;
        Class<EncodedType> c1 = EncodedType.class;
        Class<EncodedType> c2 = EncodedType.class;
        Class<EncodedType> c3 = EncodedType.class;
        Class<EncodedType> c4 = EncodedType.class;
        // The chain is built innermost first: ArgumentHolder(1) is chained to EncodedType and
        // given position 2, and each further layer chains the previous result again and raises the
        // position by one, up to 6, before a final chainType and register.
        AdapterRegistry.register(AdapterRegistry.chainType(EncodedType.class,
                AdapterRegistry.withPosition(AdapterRegistry.chainType(c4,
                AdapterRegistry.withPosition(AdapterRegistry.chainType(c3, AdapterRegistry.withPosition(AdapterRegistry.chainType(c2, AdapterRegistry.withPosition(AdapterRegistry.chainType(c1, AdapterRegistry.withPosition(AdapterRegistry.chainType(c, new ArgumentHolder(1)), 2)), 3)), 4)), 5)), 6)));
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
