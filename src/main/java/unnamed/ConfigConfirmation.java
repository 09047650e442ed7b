package unnamed;

/** Asks the user to confirm a pending card configuration; the callback runs on confirmation. */
public interface ConfigConfirmation {
    void request(Config3 config, ey0 onConfirmed);
}
