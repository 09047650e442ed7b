package unnamed;

/**
 * What a ScrollAwareFocusLayout takes its clickable rows from.
 */
public interface KeySource {
}
