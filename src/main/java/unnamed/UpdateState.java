package unnamed;

/**
 * What a dictionary update check came to.
 */
public interface UpdateState {
}
