/*
 * Registers adapter metadata for ProtoField when the class loads, in two static blocks, and
 * provides two encoder instances.
 */
package unnamed;

public final class ProtoFieldEncoder implements x02, Encoder2 {
    public static final ProtoFieldEncoder INSTANCE = new ProtoFieldEncoder();

    static {
        Class<ProtoField> type = ProtoField.class;
        // Registers ProtoField through ClassRegistry, tagging with 2 an entry built with
        // ProtoFieldTag(1).
        ClassRegistry.register(ClassRegistry.of(ProtoField.class,
                ClassRegistry.tagged(ClassRegistry.of(type, new ProtoFieldTag(1)), 2)));
    }

    // No encoding is performed; every call throws.
    @Override
    public final void a(Object value, Object context) {
        // A null value reaches throw null, which raises NullPointerException; any other value
        // raises ClassCastException.
        if (value == null) {
            y02 writer = (y02) context;
            throw null;
        }
        throw new ClassCastException();
    }

    /**
     * A separate object from INSTANCE; the two are not the same reference.
     */
    public static final ProtoFieldEncoder instance = new ProtoFieldEncoder();

    static {
        // Twelve nested field calls on ProtoField. The innermost wraps FirstAdapterFactory(1), and
        // each outer level tags the one inside it, with 2 on the innermost tag and 12 on the
        // outermost. build then runs once on the whole result.
        AdapterRegistry.build(
                AdapterRegistry.field(
                        ProtoField.class,
                        AdapterRegistry.tag(
        AdapterRegistry.field(
                ProtoField.class,
                AdapterRegistry.tag(
        AdapterRegistry.field(
                ProtoField.class,
                AdapterRegistry.tag(
        AdapterRegistry.field(
                ProtoField.class,
                AdapterRegistry.tag(
        AdapterRegistry.field(
                ProtoField.class,
                AdapterRegistry.tag(
        AdapterRegistry.field(
                ProtoField.class,
                AdapterRegistry.tag(
        AdapterRegistry.field(
                ProtoField.class,
                AdapterRegistry.tag(
        AdapterRegistry.field(
                ProtoField.class,
                AdapterRegistry.tag(
        AdapterRegistry.field(
                ProtoField.class,
                AdapterRegistry.tag(
        AdapterRegistry.field(
                ProtoField.class,
                AdapterRegistry.tag(
        AdapterRegistry.field(
                ProtoField.class,
                AdapterRegistry.tag(
        AdapterRegistry.field(
                ProtoField.class,
                new FirstAdapterFactory(1)
        ),
        2)
        ),
        3)
        ),
        4)
        ),
        5)
        ),
        6)
        ),
        7)
        ),
        8)
        ),
        9)
        ),
        10)
        ),
        11)
        ),
        12)
                )
        );
    }
}
