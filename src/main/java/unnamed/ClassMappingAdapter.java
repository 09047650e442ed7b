package unnamed;

public final class ClassMappingAdapter implements Visitor2 {

    public static final ClassMappingAdapter INSTANCE = new ClassMappingAdapter();

    static {
        // Runs once at class initialization. Static initializers run in textual order, so INSTANCE
        // is created before this registration.
        AdapterRegistry.register(AdapterRegistry.bindClickEvent(ClickEvent.class, AdapterRegistry.nestClickEvent(AdapterRegistry.bindClickEvent(ClickEvent.class, new ArgumentHolderB(1)), 2)));
    }

    public ClassMappingAdapter() {
    }

    // Only a null accessor gets past the type check, and that path still fails.
    @Override
    public final void validate(Object accessor, Object target) {
        if (accessor == null) {
            AcceptorTarget acceptor = (AcceptorTarget) target;
            throw null;
        }

        throw new ClassCastException();
    }

}
