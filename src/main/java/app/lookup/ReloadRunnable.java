/*
 * Runnable that calls CaptureFragment.restartCapture with its stored fragment, index and
 * preferences.
 */
package app.lookup;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

import app.ocr.PreferenceReader;

public final class ReloadRunnable implements Runnable {
    public final int mode;
    public final int index;
    public final CaptureFragment owner;
    public final PreferenceReader prefs;

    /**
     * The constructor takes mode last, after the preferences, while the index comes second.
     */
    public ReloadRunnable(CaptureFragment fragment, int n, PreferenceReader preferenceReader, int n2) {
        this.mode = n2;
        this.owner = fragment;
        this.index = n;
        this.prefs = preferenceReader;
    }

    @Override
    public final void run() {
        int n = this.mode;
        PreferenceReader prefs = this.prefs;
        int n2 = this.index;
        CaptureFragment fragment = this.owner;
        // Both branches make the same restartCapture call; mode 0 only adds the cf.j calls on the
        // fragment and prefs first.
        switch (n) {
            case 0: {
                int n3 = CaptureFragment.REQUEST_CODE;
                cf.j("this$0", fragment);
                cf.j("$prefs", prefs);
                CaptureFragment.restartCapture(fragment, n2, prefs);
                break;
            }
            default: {
                CaptureFragment.restartCapture(fragment, n2, prefs);
            }
        }
    }
}
