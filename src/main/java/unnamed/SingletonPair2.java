/*
 * Two distinct stateless instances; without an equals override they compare unequal.
 */
package unnamed;

public final class SingletonPair2 implements LookupOutcomeBase {
    public static final SingletonPair2 INSTANCE = new SingletonPair2();
    public static final SingletonPair2 ALT_INSTANCE = new SingletonPair2();
}
