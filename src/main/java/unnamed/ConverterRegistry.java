/*
 * Singleton Encoder2 whose static initializer registers a nested ClassRegistry description of
 * IdentifiedLanguage; encode never returns normally.
 */
package unnamed;

public final class ConverterRegistry implements Encoder2 {
    public static final ConverterRegistry INSTANCE = new ConverterRegistry();

    static {
        Class<IdentifiedLanguage> type = IdentifiedLanguage.class;

        // Built inside out: forClass(type, new FieldSpec(1)) is wrapped by withIndex 2, then by
        // forClass again, repeating through index 9, and the outermost forClass is registered.
        ClassRegistry.register(ClassRegistry.forClass(IdentifiedLanguage.class,
                ClassRegistry.withIndex(ClassRegistry.forClass(type,
                ClassRegistry.withIndex(ClassRegistry.forClass(type,
                ClassRegistry.withIndex(ClassRegistry.forClass(type,
                ClassRegistry.withIndex(ClassRegistry.forClass(type,
                ClassRegistry.withIndex(ClassRegistry.forClass(type,
                ClassRegistry.withIndex(ClassRegistry.forClass(type,
                ClassRegistry.withIndex(ClassRegistry.forClass(type,
                ClassRegistry.withIndex(ClassRegistry.forClass(type, new FieldSpec(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)));
    }

    /**
     * A null value reaches throw null, which raises NullPointerException; any other value raises
     * ClassCastException.
     */
    @Override
    public final void encode(Object value, Object writer) {
        if (value == null) {
            SchemaWriter schemaWriter = (SchemaWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
