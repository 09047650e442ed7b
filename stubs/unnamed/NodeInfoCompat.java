// Stands in for androidx.core's AccessibilityNodeInfoCompat under the name the node provider copy returns.
package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class NodeInfoCompat extends AccessibilityNodeInfoCompat {
    public NodeInfoCompat(Object info) {
        super(info);
    }
}
