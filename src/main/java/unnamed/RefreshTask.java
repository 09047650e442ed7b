package unnamed;

/**
 * The roles a merged holder plays besides its named listeners: a future's callback (Callback3), a
 * check (Checker, e.g. refreshing an auth token) and a supplier of a value (get2).
 */
public interface RefreshTask extends Callback3, Checker {
    Object get2();
}
