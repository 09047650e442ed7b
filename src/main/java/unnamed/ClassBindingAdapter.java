package unnamed;

public final class ClassBindingAdapter implements Visitor2 {

    public static final ClassBindingAdapter INSTANCE = new ClassBindingAdapter();

    static {
        // Runs once at class initialization. Static initializers run in textual order, so INSTANCE
        // already exists when this registration happens.
        AdapterRegistry.register(AdapterRegistry.bindProtoField(ProtoField.class, AdapterRegistry.nestProtoField(AdapterRegistry.bindProtoField(ProtoField.class, new FirstAdapterFactory(1)), 2)));
    }

    public ClassBindingAdapter() {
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
