/*
 * Singleton Encoder2 whose static initializer registers PlaylistRecord with ClassRegistry when the
 * class is first initialized.
 */
package unnamed;

public final class TypeAdapterRegistrar3
implements Encoder2 {
    public static final TypeAdapterRegistrar3 INSTANCE = new TypeAdapterRegistrar3();

    @Override
    public final void accept(Object object, Object object2) {
        if (object == null) {
            SchemaWriter schemaWriter = (SchemaWriter)object2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // The binding is built inside out. The repeated spec with 1 is bound to the class first,
        // then each withTag result is bound again. Tag 4 therefore wraps the outermost binding,
        // and only that outermost binding is passed to register.
        Class<PlaylistRecord> recordClass = PlaylistRecord.class;
        Class<PlaylistRecord> recordClass1 = PlaylistRecord.class;
        Class<PlaylistRecord> recordClass2 = PlaylistRecord.class;
        // Registers the record type with tags 2, 3 and 4 layered on a repeated spec
        ClassRegistry.register(ClassRegistry.bind(PlaylistRecord.class,
                ClassRegistry.withTag(ClassRegistry.bind(recordClass2,
                        ClassRegistry.withTag(ClassRegistry.bind(recordClass1,
                                ClassRegistry.withTag(ClassRegistry.bind(recordClass, new RepeatedSpec(1)), 2)), 3)), 4)));
    }
}
