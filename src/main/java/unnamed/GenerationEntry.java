package unnamed;

/**
 * A cached value stamped with the cache generation it was stored in.
 */
public final class GenerationEntry {
    public final int generation;
    public final Object value;

    public GenerationEntry(int generation, Object value) {
        this.generation = generation;
        this.value = value;
    }
}
