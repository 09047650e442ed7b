/*
 * Shared Visitor2 whose validate never returns normally. A null input throws a
 * NullPointerException after the argument is cast to VisitorContext, and any other input throws
 * ClassCastException. Loading the class registers a type descriptor for EncodedType.
 */
package unnamed;

public final class ObjectCastChecker implements Visitor2 {
    public static final ObjectCastChecker INSTANCE = new ObjectCastChecker();

    static {
        Class<EncodedType> type = EncodedType.class;
        TypeDescriptors.register(TypeDescriptors.annotate(EncodedType.class,
                TypeDescriptors.withIndex(TypeDescriptors.annotate(type, new FieldTag(1)), 2)));
    }

    @Override
    public final void validate(Object input, Object argument) {
        if (input == null) {
            VisitorContext context = (VisitorContext) argument;
            throw null;
        }
        throw new ClassCastException();
    }
}
