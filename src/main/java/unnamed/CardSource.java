package unnamed;

/**
 * Single-method source of a CardSourceResult.
 */
public interface CardSource {
    CardSourceResult getResult();
}
