/*
 * Registers, on class initialisation, a single bindNested adapter that ties RegisteredEntry to
 * CodecFactory(1), and exposes one shared INSTANCE.
 */
package unnamed;

public final class SingleConverterRegistration implements Visitor2 {
    public static final SingleConverterRegistration INSTANCE = new SingleConverterRegistration();

    static {
        AdapterRegistry.register(AdapterRegistry.bindNested(RegisteredEntry.class, new CodecFactory(1)));
    }

    @Override
    public final void visit(Object inputs, Object items) {
        if (inputs == null) {
            AcceptorTarget acceptor = (AcceptorTarget) items;
            throw null;
        }
        throw new ClassCastException();
    }
}
