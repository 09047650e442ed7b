package unnamed;

/**
 * What opening an imported file gave: its pages (PageHolder) or why it could not be opened
 * (DelegatingHolder).
 */
public abstract class BaseHolder {
}
