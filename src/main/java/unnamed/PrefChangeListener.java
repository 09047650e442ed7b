/*
 * Resumes a waiting continuation with Unit once a watched shared-preference key changes.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.HashSet;
import kotlin.Unit;

public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final HashSet<String> keys;

    public final CancellableSuspendContinuation listener;

    public PrefChangeListener(HashSet<String> keys, CancellableSuspendContinuation listener) {
        this.keys = keys;
        this.listener = listener;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String k) {
        // A null key also resumes it; Android may pass null when preferences are cleared, so
        // clearing counts as a change to the watched keys.
        if (k == null || keys.contains(k)) {
            listener.delegate.resumeWith(Unit.INSTANCE);
        }
    }
}
