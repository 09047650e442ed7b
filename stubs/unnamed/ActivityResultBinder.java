// Stand-in for androidx.activity's OnBackPressedDispatcherKt.addCallback(dispatcher, owner, enabled = true, onBackPressed)
// under the name the code uses; the callback is the app's merged back-press class (Disposable kind 1 hands it to the Transformer).
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityResultBinder {
    public static Disposable bind(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, Transformer onBackPressed) {
        Disposable callback = new Disposable(1, onBackPressed, true);
        dispatcher.addCallback(owner, callback);
        return callback;
    }
}
