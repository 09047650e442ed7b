package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** ObserverHolder under the name the attach-state listener's kind 5 reads it. */
public final class LayoutListenerHolder extends ObserverHolder {
    public LayoutListenerHolder(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        super(view, listener);
    }
}
