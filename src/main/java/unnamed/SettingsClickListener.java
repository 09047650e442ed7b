/*
 * Maps a mode fixed at construction to one action on CaptureOverlaySettingsActivity: modes 0 to 5
 * each flip one MaterialSwitch field, and every other mode launches
 * Feature.ENHANCED_AUTO_TRANSLATE through FeatureLauncher.
 */
package unnamed;

import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;

import com.lorvirix.ui.CaptureOverlaySettingsActivity;

/**
 * Click handler for the capture overlay settings screen: toggles one of its switches, or opens
 * the enhanced auto-translate feature.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final CaptureOverlaySettingsActivity activity;

    public SettingsClickListener(CaptureOverlaySettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * toggle() goes through the switch's own checked-state change, so any checked-change listener
     * set on that switch fires just as for a tap on the switch itself.
     */
    @Override public void onClick(View view) {
        // Mode to switch: 0 switchHideOverlays, 1 switchTouchesRefresh, 2 switchFilterFurigana, 3
        // switchVerticalGrow, 4 switchEdgeIndicator, 5 switchAutoCopy.
        switch (mode) {
            case 0: {
                MaterialSwitch toggle = activity.switchHideOverlays;
                // A null switch field is reported by name to tb1.g, and the throw null after it
                // makes the case end in an exception even if tb1.g returns.
                if (toggle == null) {
                    tb1.g("switchHideOverlays");
                    throw null;
                }
                toggle.toggle();
                break;
            }
            case 1: {
                MaterialSwitch toggle = activity.switchTouchesRefresh;
                if (toggle == null) {
                    tb1.g("switchTouchesRefresh");
                    throw null;
                }
                toggle.toggle();
                break;
            }
            case 2: {
                MaterialSwitch toggle = activity.switchFilterFurigana;
                if (toggle == null) {
                    tb1.g("switchFilterFurigana");
                    throw null;
                }
                toggle.toggle();
                break;
            }
            case 3: {
                MaterialSwitch toggle = activity.switchVerticalGrow;
                if (toggle == null) {
                    tb1.g("switchVerticalGrow");
                    throw null;
                }
                toggle.toggle();
                break;
            }
            case 4: {
                MaterialSwitch toggle = activity.switchEdgeIndicator;
                if (toggle == null) {
                    tb1.g("switchEdgeIndicator");
                    throw null;
                }
                toggle.toggle();
                break;
            }
            case 5: {
                MaterialSwitch toggle = activity.switchAutoCopy;
                if (toggle == null) {
                    tb1.g("switchAutoCopy");
                    throw null;
                }
                toggle.toggle();
                break;
            }
            // Any mode outside 0 to 5, negative values included, launches the feature instead of
            // toggling a switch.
            default:
                FeatureLauncher.launch(activity, Feature.ENHANCED_AUTO_TRANSLATE);
                break;
        }
    }
}
