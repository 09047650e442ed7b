/*
 * Supplies one of three values from the settings activity, picked by the code fixed at
 * construction; invoke simply forwards to call, so both give the same result.
 */
package unnamed;

import com.lorvirix.ui.AnkiSettingsActivity;

public final class AnkiSettingsAction implements Supplier {
    public final int tab;
    public final AnkiSettingsActivity activity;

    public AnkiSettingsAction(AnkiSettingsActivity ankiSettingsActivity, int i) {
        this.tab = i;
        this.activity = ankiSettingsActivity;
    }

    @Override
    public final Object invoke() {
        return call();
    }

    @Override
    public final Object call() {
        int i = this.tab;
        HostActivity2 hostActivity2 = this.activity;
        switch (i) {
            case 0:
                return hostActivity2.getDefaultFactory();
            case 1:
                return hostActivity2.getStore();
            // Every code other than 0 and 1, negatives included, returns the default extras.
            default:
                return hostActivity2.getDefaultExtras();
        }
    }
}
