package unnamed;

/**
 * A step of a file copy's progress.
 */
public interface ProgressState {
}
