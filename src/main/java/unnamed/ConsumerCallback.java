package unnamed;

/**
 * A callback handed one value: the surface-result and event consumers of the camera copies.
 */
public interface ConsumerCallback {
    void accept(Object value);
}
