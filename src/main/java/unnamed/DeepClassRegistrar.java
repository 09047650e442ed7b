package unnamed;

/** Encoder whose deeply nested descriptors are registered once when the class loads. */
public final class DeepClassRegistrar implements Encoder2 {
    public static final DeepClassRegistrar INSTANCE = new DeepClassRegistrar();

    static {
        // Six nested EventType links: FieldTag(1) innermost, then tags 2 through 6 outward, each
        // withTag wrapping the link inside it. Runs once when the class initializes, after
        // INSTANCE is created, since static initializers run in textual order.
        ClassRegistry.register(ClassRegistry.link(EventType.class,
                ClassRegistry.withTag(ClassRegistry.link(EventType.class,
                        ClassRegistry.withTag(ClassRegistry.link(EventType.class,
                                ClassRegistry.withTag(ClassRegistry.link(EventType.class,
                                        ClassRegistry.withTag(ClassRegistry.link(EventType.class,
                                                ClassRegistry.withTag(ClassRegistry.link(EventType.class,
                                                        new FieldTag(1)), 2)), 3)), 4)), 5)), 6)));
    }

    /** Always fails: a null value throws NullPointerException, any other value ClassCastException. */
    @Override public final void accept(Object module, Object writer) {
        if (module == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
