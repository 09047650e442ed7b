package unnamed;

/**
 * An action a screen's controller runs when its button is tapped.
 */
public interface ActionHandler {
    void handle();
}
