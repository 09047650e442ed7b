/*
 * Singleton Visitor2 whose class initialisation registers an adapter for ConvertedRecord with
 * AdapterRegistry. visit never returns normally: a null first argument casts the second to
 * AcceptorTarget and then throws NullPointerException, and any other first argument throws
 * ClassCastException.
 */
package unnamed;

public final class CustomConverter implements Visitor2 {

    public static final CustomConverter INSTANCE;

    static {
        CustomConverter transformer = new CustomConverter();
        INSTANCE = transformer;
        // The binding is built from the inside out: an ArgumentHolder(1) adapter bound to
        // ConvertedRecord, given order 2, then bound to ConvertedRecord again before registration.
        AdapterRegistry.register(AdapterRegistry.bindAdapter(ConvertedRecord.class, AdapterRegistry.withOrder(AdapterRegistry.bindAdapter(ConvertedRecord.class, new ArgumentHolder(1)), 2)));
    }

    @Override
    public final void visit(Object distributionDataObj, Object responseReceiverObj) {
        if (distributionDataObj == null) {
            AcceptorTarget config = (AcceptorTarget) responseReceiverObj;
            throw null;
        }
        throw new ClassCastException();
    }
}
