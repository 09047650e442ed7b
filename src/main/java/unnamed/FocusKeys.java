package unnamed;

/**
 * The key and focus handler of a ScrollAwareFocusLayout.
 */
public interface FocusKeys extends KeySource {
}
