// Stand-in for androidx.activity's OnBackPressedDispatcherKt.addCallback under another name the code uses
// (see ActivityResultBinder, which does the work).
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObservers {
    public static Disposable observe(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, Transformer onBackPressed) {
        return ActivityResultBinder.bind(dispatcher, owner, onBackPressed);
    }
}
