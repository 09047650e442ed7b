/*
 * Two distinct shared instances of an empty ConfigurableEntity subclass, told apart only by
 * identity.
 */
package unnamed;

public final class SingletonPair extends ConfigurableEntity {
    public static final SingletonPair INSTANCE = new SingletonPair();
    public static final SingletonPair ALTERNATE_INSTANCE = new SingletonPair();
}
