package unnamed;

import com.lorvirix.ui.HotkeysSettingsActivity;

public final class HotkeysSettingsSupplier implements ValueSupplier {
    public final int kind;
    public final HotkeysSettingsActivity activity;

    public HotkeysSettingsSupplier(HotkeysSettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    /**
     * The producers of the activity's lazy view model: kind 0 gives the factory, kind 1 the store
     * and any other kind the creation extras.
     */
    @Override
    public final Object get() {
        int kind = this.kind;
        HotkeysSettingsActivity activity = this.activity;
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
