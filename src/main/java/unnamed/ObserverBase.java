package unnamed;

/**
 * What an account check came to: accepted, failed or open.
 */
public interface ObserverBase {
}
