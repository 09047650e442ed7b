/*
 * Preference listener that forwards two keys to the capture fragment: auto_translation_mode calls
 * onAutoModeChanged and show_overlay_icon calls updateOverlayIcon.
 */
package app.lookup;

import android.content.SharedPreferences;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final CaptureFragment owner;

    public PrefsChangeListener(CaptureFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        int n = CaptureFragment.REQUEST_CODE;
        CaptureFragment fragment = this.owner;
        cf.j("this$0", fragment);
        // A null key is skipped before the switch, because switching on a null String throws
        // NullPointerException; any other key is ignored.
        if (key != null) {
            switch (key) {
                case "auto_translation_mode": {
                    fragment.onAutoModeChanged();
                    break;
                }
                case "show_overlay_icon": {
                    fragment.updateOverlayIcon();
                    break;
                }
            }
        }
    }
}
