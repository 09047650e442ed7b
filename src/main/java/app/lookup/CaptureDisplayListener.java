/*
 * Click handler for one entry of the capture fragment's display list. It records the chosen index
 * and saves the display id under capture_display_id only when it differs from the stored one. It
 * then reapplies the preferences.
 */
package app.lookup;

import android.view.Display;
import android.view.View;

import app.ocr.PreferenceReader;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

public final class CaptureDisplayListener implements View.OnClickListener {
    public final CaptureFragment owner;
    public final int displayIndex;
    public final PreferenceReader prefs;

    public CaptureDisplayListener(CaptureFragment fragment, int index, PreferenceReader prefs) {
        this.owner = fragment;
        this.displayIndex = index;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(View v) {
        int n = CaptureFragment.REQUEST_CODE;
        CaptureFragment fragment = this.owner;
        PreferenceReader prefs = this.prefs;
        cf.j("this$0", fragment);
        cf.j("$prefs", prefs);
        // When W0 yields no display for the index, the stored id is reused. There is then no write
        // and no onDisplayChanged call, though selectedDisplayIndex still changes.
        Display display = (Display) q4.l_2.W0(this.displayIndex, fragment.displayList);
        int n2 = display != null
                ? display.getDisplayId()
                : prefs.captureDisplayId();
        fragment.selectedDisplayIndex = this.displayIndex;
        // onDisplayChanged fires only on a real change, while applyPrefs runs on every click.
        if (n2 != prefs.captureDisplayId()) {
            prefs.preferences.edit().putInt("capture_display_id", n2).apply();
            a5.a_2 callback = fragment.onDisplayChanged;
            if (callback != null) {
                callback.a();
            }
        }
        fragment.applyPrefs(prefs);
    }
}
