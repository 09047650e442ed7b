package unnamed;

public interface Transformer extends CardSourceResult {
    /**
     * Takes and returns untyped Object values, so callers cast.
     */
    Object transform(Object obj);
}
