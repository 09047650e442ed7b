/*
 * Base for SpecMarker types, built on BinderStub with a null first argument and defaultFlags 0.
 */
package unnamed;

public abstract class AbstractSpecBase extends BinderStub implements SpecMarker {
    public static final int defaultFlags = 0;

    protected AbstractSpecBase() {
        super(null, defaultFlags);
    }
}
