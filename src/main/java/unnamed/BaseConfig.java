/*
 * Abstract ContinuationDispatcher subclass adding one constant, defaultFlags, assigned 0 at class
 * initialisation.
 */
package unnamed;

public abstract class BaseConfig extends ContinuationDispatcher {

    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

}
