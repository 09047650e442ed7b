/*
 * Singleton Visitor2 whose static setup builds a field spec and discards it. accept never returns
 * normally: a null value raises NullPointerException, and any other value raises
 * ClassCastException.
 */
package unnamed;

public final class TypeRegistry implements Visitor2 {
    public static final TypeRegistry INSTANCE = new TypeRegistry();

    static {
        Class<FieldTag> first = FieldTag.class;
        Class<FieldTag> second = FieldTag.class;
        Class<FieldTag> third = FieldTag.class;
        // Layers withAnnotation(FieldTag) and withTag calls with tags 2, 3 and 4 around
        // TagSeed(1); the built result is not stored.
        FieldSpecs.build(FieldSpecs.withAnnotation(FieldTag.class, FieldSpecs.withTag(FieldSpecs.withAnnotation(third, FieldSpecs.withTag(FieldSpecs.withAnnotation(second, FieldSpecs.withTag(FieldSpecs.withAnnotation(first, new TagSeed(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            AcceptorTarget acceptor = (AcceptorTarget) target;
            throw null;
        }

        throw new ClassCastException();
    }
}
