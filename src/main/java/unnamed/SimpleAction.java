package unnamed;

/** An action without arguments, such as the dismissal of a popup. */
public interface SimpleAction {
    void run();
}
