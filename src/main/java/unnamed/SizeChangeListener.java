package unnamed;

/**
 * Told when the magnifier's lens changes size.
 */
public interface SizeChangeListener {
}
