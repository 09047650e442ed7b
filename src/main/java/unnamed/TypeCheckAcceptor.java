package unnamed;

public final class TypeCheckAcceptor implements AbstractVisitor {

    public static final TypeCheckAcceptor INSTANCE = new TypeCheckAcceptor();

    static {
        // Runs once at class load, after INSTANCE exists, and registers the adapter entry for
        // AdaptedModel.
        AdapterRegistry.register(AdapterRegistry.entryOf(AdaptedModel.class, new ArgumentHolderB(1)));
    }

    // Neither branch completes normally: a null value fails after the target cast, anything else is rejected.
    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            AcceptorTarget acceptor = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
