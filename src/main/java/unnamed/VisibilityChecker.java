/*
 * Compares the state of a ViewOperation's host view with the state the operation expects.
 * isVisibleEnough maps the view to a code (0 for no view, 2 visible, 3 gone, 4 invisible or fully
 * transparent) and checks that code against expectedState. The abstract accessors are left to
 * subclasses.
 */
package unnamed;

import android.view.View;

public abstract class VisibilityChecker {
    public final Object target;

    public abstract boolean getBoolean(long j, Object obj);

    public abstract double getDouble(long j, Object obj);

    public abstract float getFloat(long j, Object obj);

    public abstract void putBoolean(Object obj, long j, boolean z);

    public abstract void putByte(Object obj, long j, byte b);

    public abstract void putDouble(Object obj, long j, double d);

    public abstract void putFloat(Object obj, long j, float f);

    /**
     * This constructor rejects a null operation through getClass. The Object constructor stores
     * any target, but isVisibleEnough casts the target to ViewOperation.
     */
    public VisibilityChecker(ViewOperation operation) {
        operation.getClass();
        this.target = operation;
    }

    public VisibilityChecker(Object obj) {
        this.target = obj;
    }

    public boolean isVisibleEnough() {
        ViewOperation operation = (ViewOperation) this.target;
        View view = operation.host.view;
        int i;
        if (view != null) {
            // A visible view with zero alpha counts like an invisible one.
            i = 4;
            if (view.getAlpha() != 0.0f || view.getVisibility() != 0) {
                int visibility = view.getVisibility();
                if (visibility == 0) {
                    i = 2;
                } else if (visibility != 4) {
                    if (visibility != 8) {
                        // Any visibility other than VISIBLE, INVISIBLE or GONE goes to
                        // throwIllegalArgument.
                        OperationHelper.throwIllegalArgument(AdapterRegistry.joinNumber(visibility, "Unknown visibility "));
                        return false;
                    }
                    i = 3;
                }
            }
        } else {
            i = 0;
        }
        int i2 = operation.expectedState;
        // Equal codes pass, and so does any pair where neither side is 2. Actual 3 with expected 4
        // passes, but actual 2 with expected 4 fails.
        if (i == i2 || (i != 2 && i2 != 2)) {
            return true;
        }
        return false;
    }
}
