package unnamed;

import androidx.activity.ComponentActivity;

/**
 * The producers of an activity's lazily built view model: case 0 the factory, case 1 the store,
 * case 2 the creation extras.
 */
public final class ActivityProvider implements ey0 {
    public final ComponentActivity activity;
    public final int caseId;

    public ActivityProvider(ComponentActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public final Object a() {
        switch (this.caseId) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
