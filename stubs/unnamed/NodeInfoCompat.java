// Stands in for androidx.core's AccessibilityNodeInfoCompat under the name the node provider copy returns.
// delegate is its wrapped AccessibilityNodeInfo (mInfo), which AccessibilityClickableSpan acts on.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class NodeInfoCompat extends AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo delegate;

    public NodeInfoCompat(Object info) {
        super(info);
        this.delegate = unwrap();
    }
}
