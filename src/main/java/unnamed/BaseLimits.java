/*
 * Abstract CompatResources subclass adding one constant, NONE, assigned 0 at class initialisation.
 */
package unnamed;

public abstract class BaseLimits extends CompatResources {

    public static final int NONE;

    static {
        NONE = 0;
    }

}
