package unnamed;

/**
 * Registers the encoding schema for {@link ClickEvent}.
 */
public final class ClickEventRegistrar implements Encoder2 {

    public static final ClickEventRegistrar INSTANCE = new ClickEventRegistrar();

    static {
        // This registers ClickEvent as FieldSpec(1), then wraps it again at ordinal 2.
        ClassRegistry.register(
            ClassRegistry.bindPolymorphicClass(
                ClickEvent.class,
                ClassRegistry.withOrdinal(
                    ClassRegistry.bindPolymorphicClass(ClickEvent.class, new FieldSpec(1)),
                    2)));
    }

    @Override
    public void bind(Object value, Object context) {
        if (value == null) {
            SchemaWriter self = (SchemaWriter) context;
            throw null;
        }

        throw new ClassCastException();
    }

}
