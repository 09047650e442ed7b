package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * A global-layout listener together with the view tree observer it was added to, so it can be
 * removed again when the view detaches.
 */
public class ObserverHolder {
    public ViewTreeObserver observer;
    public final ViewTreeObserver.OnGlobalLayoutListener listener;

    public ObserverHolder(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.observer = view.getViewTreeObserver();
        this.listener = listener;
        this.observer.addOnGlobalLayoutListener(listener);
    }
}
