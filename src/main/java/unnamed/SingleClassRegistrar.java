package unnamed;

/** Encoder whose descriptor is registered once when the class loads. */
public final class SingleClassRegistrar implements Encoder2 {
    public static final SingleClassRegistrar INSTANCE = new SingleClassRegistrar();

    static {
        // Runs once when the class initializes, after INSTANCE is created, since static
        // initializers run in textual order.
        ClassRegistry.register(ClassRegistry.entry(RegisteredMessage.class, new ProtoTag(1)));
    }

    /** Always fails: a null value throws NullPointerException, any other value ClassCastException. */
    @Override public final void accept(Object module, Object writer) {
        if (module == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
