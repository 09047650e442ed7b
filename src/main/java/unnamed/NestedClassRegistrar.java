package unnamed;

/** Encoder whose nested descriptors are registered once when the class loads. */
public final class NestedClassRegistrar implements Encoder2 {
    public static final NestedClassRegistrar INSTANCE = new NestedClassRegistrar();

    static {
        // Three nested EventType links: FieldTag(1) innermost, then tags 2 and 3 outward. Runs
        // once when the class initializes, after INSTANCE is created.
        ClassRegistry.register(ClassRegistry.link(EventType.class,
                ClassRegistry.withTag(ClassRegistry.link(EventType.class,
                        ClassRegistry.withTag(ClassRegistry.link(EventType.class, new FieldTag(1)), 2)), 3)));
    }

    /** Always fails: a null value throws NullPointerException, any other value ClassCastException. */
    @Override public final void accept(Object module, Object writer) {
        if (module == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
