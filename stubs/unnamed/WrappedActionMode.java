// Stands in for androidx.appcompat.view.SupportActionModeWrapper: a framework ActionMode over a support one.
package unnamed;

import android.content.Context;

public class WrappedActionMode extends androidx.appcompat.view.SupportActionModeWrapper {
    public final CompatActionMode mode;

    public WrappedActionMode(Context context, CompatActionMode mode) {
        super(context, mode);
        this.mode = mode;
    }
}
