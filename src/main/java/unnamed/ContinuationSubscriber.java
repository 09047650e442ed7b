/*
 * Singleton visitor whose static initializer registers a ResultEvent binding with AdapterRegistry
 * when the class first loads.
 */
package unnamed;

public final class ContinuationSubscriber implements ValueVisitor {
    public static final ContinuationSubscriber INSTANCE = new ContinuationSubscriber();

    static {
        Class<ResultEvent> type = ResultEvent.class;
        // Binds ResultEvent to a CodecFactory, attaches index 2 to that binding, then binds
        // ResultEvent again around it before registering.
        AdapterRegistry.register(AdapterRegistry.bind(ResultEvent.class, AdapterRegistry.withIndex(AdapterRegistry.bind(type, new CodecFactory(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
