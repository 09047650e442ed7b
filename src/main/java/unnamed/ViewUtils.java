package unnamed;

import android.view.View;

import androidx.core.view.OneShotPreDrawListener;

/** View helpers. */
public final class ViewUtils {
    /** Runs action once, just before view is next drawn. */
    public static void postOnPreDraw(View view, Runnable action) {
        OneShotPreDrawListener.add(view, action);
    }

    /** The content view (android.R.id.content) the view is shown in, else its root view (Material's getContentView). */
    public static android.view.ViewGroup findView(View view) {
        if (view == null) {
            return null;
        }
        View rootView = view.getRootView();
        android.view.ViewGroup contentView = rootView.findViewById(android.R.id.content);
        if (contentView != null) {
            return contentView;
        }
        if (rootView != view && rootView instanceof android.view.ViewGroup) {
            return (android.view.ViewGroup) rootView;
        }
        return null;
    }
}
