package unnamed;

import androidx.activity.ComponentActivity;

/**
 * The code's other name for ActivityProvider, the producers of an activity's lazily built view
 * model.
 */
public final class ViewModelOwnerSupplier implements ey0 {
    public final ActivityProvider provider;

    public ViewModelOwnerSupplier(ComponentActivity activity, int caseId) {
        this.provider = new ActivityProvider(activity, caseId);
    }

    @Override
    public final Object a() {
        return this.provider.a();
    }
}
