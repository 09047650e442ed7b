/*
 * Answers one on/off question, picked by flagIndex, from the app's preferences or its region on
 * every call. invoke, getValue and get all return the same boxed Boolean, so one object can serve
 * any of the three interfaces.
 */
package unnamed;

import com.lorvirix.LorviRixApplication;

import java.lang.ref.WeakReference;

public final class FeatureFlagSupplier implements ValueSource, Supplier {
    public final int flagIndex;
    public final LorviRixApplication application;

    public FeatureFlagSupplier(LorviRixApplication application, int flagIndex) {
        this.flagIndex = flagIndex;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final Object getValue() {
        return get();
    }

    /**
     * Each call wraps the application in a new AnkiDeckApi and reads its preferences anew, so a
     * preference change shows on the next call; nothing is cached here.
     */
    @Override
    public final Object get() {
        int index = this.flagIndex;
        boolean enabled = true;
        LorviRixApplication app = this.application;
        boolean flag;
        switch (index) {
            case 0: {
                WeakReference ref = LorviRixApplication.instance;
                flag = new AnkiDeckApi(app).preferences.getBoolean("qwen35_mnn_2b_enabled", false);
                return flag;
            }
            case 1: {
                WeakReference ref = LorviRixApplication.instance;
                flag = new AnkiDeckApi(app).preferences.getBoolean("bergamot_enabled", true);
                return flag;
            }
            case 2: {
                WeakReference ref = LorviRixApplication.instance;
                flag = new AnkiDeckApi(app).preferences.getBoolean("gemma_e2b_enabled", false);
                return flag;
            }
            case 3: {
                WeakReference ref = LorviRixApplication.instance;
                // True only when hymt_enabled is set and the device is outside the EU region; for
                // example, enabled inside an EU region gives false.
                return !new AnkiDeckApi(app).preferences.getBoolean("hymt_enabled", false) || EuRegion.isEuRegion(app) ? false : enabled;
            }
            case 4: {
                WeakReference ref = LorviRixApplication.instance;
                // True outside the EU region, regardless of any preference.
                flag = !EuRegion.isEuRegion(app);
                return flag;
            }
            case 5: {
                WeakReference ref = LorviRixApplication.instance;
                flag = new AnkiDeckApi(app).preferences.getBoolean("hymt2_enabled", false);
                return flag;
            }
            // Any index outside 0 to 5, negative ones included, reads qwen_mnn_enabled.
            default: {
                WeakReference ref = LorviRixApplication.instance;
                flag = new AnkiDeckApi(app).preferences.getBoolean("qwen_mnn_enabled", false);
                return flag;
            }
        }
    }
}
