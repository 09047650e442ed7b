/*
 * One shared instance of a SyncOutcome subclass that adds no state or behavior of its own.
 */
package unnamed;

public final class SingletonHolder extends SyncOutcome {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
