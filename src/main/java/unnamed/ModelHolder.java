package unnamed;

/**
 * Single accessor for an implementation's ModelInfo.
 */
public interface ModelHolder {
    ModelInfo getModel();
}
