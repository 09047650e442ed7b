package unnamed;

public final class ProtoFieldEncoder implements Encoder2 {
    public static final ProtoFieldEncoder instance = new ProtoFieldEncoder();

    @Override
    public final void a(Object value, Object writer) {
        if (value == null) {
            SchemaWriter schemaWriter = (SchemaWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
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
