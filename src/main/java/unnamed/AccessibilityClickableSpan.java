/*
 * Clickable span that, when clicked, performs the stored action id on the host node's delegate and
 * passes this span's id in a Bundle under ACCESSIBILITY_CLICKABLE_SPAN_ID.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int spanId;
    public final NodeInfoCompat host;
    public final int actionId;

    public AccessibilityClickableSpan(int spanId, NodeInfoCompat host, int actionId) {
        this.spanId = spanId;
        this.host = host;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        // The clicked view is ignored; the action goes to the host node given at construction.
        this.host.delegate.performAction(this.actionId, bundle);
    }
}
