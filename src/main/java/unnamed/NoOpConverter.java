/*
 * Singleton Visitor2 whose class initialisation registers a codec for ConvertedValue. visit never
 * returns normally: it throws NullPointerException for a null first argument and
 * ClassCastException otherwise.
 */
package unnamed;

public final class NoOpConverter implements Visitor2 {

    public static final NoOpConverter INSTANCE;

    static {
        NoOpConverter transformer = new NoOpConverter();
        INSTANCE = transformer;
        // Runs once, when the class is first initialised, right after INSTANCE is set.
        AdapterRegistry.register(AdapterRegistry.bindCodec(ConvertedValue.class, new CodecFactory(1)));
    }

    @Override
    public final void visit(Object requestArg, Object responseArg) {
        if (requestArg == null) {
            AcceptorTarget config = (AcceptorTarget) responseArg;
            throw null;
        }
        throw new ClassCastException();
    }
}
