package unnamed;

/**
 * The translation result cache the application builds at start: where its store lies (a function of
 * the application context), how entries are mapped, and the clock it reads.
 */
public final class ResultCache {
    public final Object storeFactory;
    public final Object mapper;
    public Supplier clock;

    public ResultCache(Object storeFactory, Object mapper) {
        this.storeFactory = storeFactory;
        this.mapper = mapper;
    }
}
