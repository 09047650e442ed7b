// Stand-in for androidx.core.view.ViewCompat's accessibility-property helpers under the name the code uses:
// TAGS is its static view map, setAccessibilityDelegate is ViewCompat's, setTagState sends the
// content-changed event ViewCompat.notifyViewAccessibilityStateChangedIfNeeded sends.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ViewCompatTags {
    public static final WeakHashMap TAGS = ViewHelpers.trackedViews;

    public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }

    public static void setTagState(View view, int contentChangeType) {
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain();
        event.setEventType(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setContentChangeTypes(contentChangeType);
        view.sendAccessibilityEventUnchecked(event);
    }
}
