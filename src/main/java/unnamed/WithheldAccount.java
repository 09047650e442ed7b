package unnamed;

/**
 * The account detail a classified failure may carry when the service withholds the account; the
 * error mapper leaves it unset.
 */
public final class WithheldAccount {
}
