package unnamed;

/** Handles an action; the flag says whether the user started it. */
public interface ActionFlagHandler {
    void handle(boolean flag);
}
