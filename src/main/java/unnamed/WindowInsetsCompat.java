/*
 * Wraps platform WindowInsets in an implementation object picked by SDK level, and exposes the
 * inset edges, equality and conversion back to the platform type through it. fromWindowInsets also
 * copies root-window insets and root-view state into the wrapper when the view is attached.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsCompat {

    public static WindowInsetsCompat CONSUMED;
    public final InsetsCompat impl;

    static {
        // The shared consumed instance comes from the API 34 class on SDK 34 and above, the base
        // class on 30 to 33, and InsetsCompat below that.
        CONSUMED = (Build.VERSION.SDK_INT >= 34) ? WindowInsetsApi34.CONSUMED : (Build.VERSION.SDK_INT >= 30) ? WindowInsetsBase.CONSUMED : InsetsCompat.CONSUMED;
    }

    public static WindowInsetsCompat fromWindowInsets(WindowInsets windowInsets, View view) {
        WindowInsetsCompat windowInsetsApi29;
        // A null platform object throws NullPointerException here; a null or detached view skips
        // the root-state step and returns the bare wrapper.
        Objects.requireNonNull(windowInsets);
        windowInsetsApi29 = new WindowInsetsCompat(windowInsets);
        if (!(view == null || !view.isAttachedToWindow())) {
            WeakHashMap viewMap = ViewRegistry.views;
            WindowInsetsCompat rootInsets = RootInsetsHelper.getRootWindowInsetsCompat(view);
            InsetsCompat insetsImpl = windowInsetsApi29.impl;
            insetsImpl.setRootWindowInsets(rootInsets);
            View rootView = view.getRootView();
            insetsImpl.computeImeAnimation(rootView);
            insetsImpl.setRootView(rootView);
            insetsImpl.refreshState();
            insetsImpl.setWindowSystemUiVisibility(view.getWindowSystemUiVisibility());
        }
        return windowInsetsApi29;
    }

    public final int getBottom() {
        return impl.getInsets().bottom;
    }

    public final int getLeft() {
        return impl.getInsets().left;
    }

    public final int getRight() {
        return impl.getInsets().right;
    }

    public final int getTop() {
        return impl.getInsets().top;
    }

    public final WindowInsets toWindowInsets() {
        // Only an implementation of type ConsumedInsetsImpl keeps the platform object; any other
        // yields null.
        if (impl instanceof ConsumedInsetsImpl) {
            return ((ConsumedInsetsImpl) impl).windowInsets;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsCompat)) {
            return false;
        }
        WindowInsetsCompat other = (WindowInsetsCompat) obj;
        // Equality and hashing both defer to impl, with hash 0 for a null impl.
        return Objects.equals(impl, other.impl);
    }

    @Override
    public final int hashCode() {
        return impl == null ? 0 : impl.hashCode();
    }

    public WindowInsetsCompat() {
        impl = new InsetsCompat(this);
    }

    public WindowInsetsCompat(WindowInsets windowInsets) {
        // Checked newest first: API 35, 34, 31 and 30 each get their own class, and anything older
        // uses the API 28 class.
        if (Build.VERSION.SDK_INT >= 35) {
            impl = new WindowInsetsApi35(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 34) {
            impl = new WindowInsetsApi34(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 31) {
            impl = new WindowInsetsImpl(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 30) {
            impl = new WindowInsetsBase(this, windowInsets);
        } else {
            impl = new WindowInsetsApi28(this, windowInsets);
        }
    }
}
