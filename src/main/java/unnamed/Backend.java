package unnamed;

/**
 * The overlay host of one platform path: whether it can translate now, and the capture that runs
 * under it.
 */
public interface Backend {
    boolean isAvailable();

    BackendController getController();
}
