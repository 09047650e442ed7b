package unnamed;

public final class ClickEventRegistrar implements Visitor2 {
    public static final ClickEventRegistrar INSTANCE = new ClickEventRegistrar();

    static {
        // Registers a nullable ClickEvent binding; runs once during class initialization, right
        // after INSTANCE is created.
        AdapterRegistry.register(AdapterRegistry.bindNullable(ClickEvent.class, new ArgumentHolderB(1)));
    }

    @Override
    public final void accept(Object instance, Object writerObj) {
        // Always fails: a null instance throws a NullPointerException, any other a ClassCastException.
        if (instance == null) {
            SchemaWriter writer = (SchemaWriter) writerObj;
            throw null;
        }
        throw new ClassCastException();
    }
}
