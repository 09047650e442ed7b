/*
 * Abstract host that is both a BinderStub and a HostApi, built with null and 0.
 */
package unnamed;

public abstract class AbstractHostBase extends BinderStub implements HostApi {

    public static final int DEFAULT_FLAGS = 0;

    protected AbstractHostBase() {
        super(null, 0);
    }
}
