package unnamed;

import android.view.View;

import androidx.core.view.OneShotPreDrawListener;

/** View helpers. */
public final class ViewUtils {
    /** Runs action once, just before view is next drawn. */
    public static void postOnPreDraw(View view, Runnable action) {
        OneShotPreDrawListener.add(view, action);
    }
}
