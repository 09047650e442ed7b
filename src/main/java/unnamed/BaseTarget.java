/*
 * Abstract base that builds its binder stub with a null first argument and 0, and defines NONE as
 * 0.
 */
package unnamed;

public abstract class BaseTarget extends BinderStub implements IAccountAccessor {
    public static final int NONE;

    static {
        NONE = 0;
    }

    protected BaseTarget() {
        super(null, 0);
    }
}
