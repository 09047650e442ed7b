package unnamed;

/** An action run without arguments, such as a backend row's download, delete, cancel or open. */
public interface NoArgAction {
    Object run();
}
