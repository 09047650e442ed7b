/*
 * Accessibility delegate for a RecyclerView. For events, node info and actions it first runs the
 * base behaviour. Then, when recyclerView.M() is false and a layout manager is set, it lets that
 * layout manager contribute. It also creates a RecyclerItemDelegate bound to this instance.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final RecyclerView recyclerView;
    public final RecyclerItemDelegate accessibilityDelegate;

    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.accessibilityDelegate = new RecyclerItemDelegate(this);
    }

    @Override
    public final void c(View host, AccessibilityEvent event) {
        super.c(host, event);
        // The event's host supplies the layout manager, while M() is checked on the stored
        // recyclerView. Hosts that are not RecyclerViews get only the base handling.
        if (host instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) host;
            if (!this.recyclerView.M() && rv.getLayoutManager() != null) {
                rv.getLayoutManager().Y(event);
            }
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
        a.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        if (!this.recyclerView.M()) {
            RecyclerView rv = this.recyclerView;
            if (rv.getLayoutManager() != null) {
                wq2 rvlm = rv.getLayoutManager();
                RecyclerView recyclerView = rvlm.b;
                rvlm.Z(recyclerView.c, recyclerView.P0, info);
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle arguments) {
        // An action handled by the base delegate wins. Otherwise the layout manager's m0 decides,
        // and the result is false when M() is true or no layout manager is set.
        if (super.performAccessibilityAction(host, action, arguments)) {
            return true;
        } else {
            RecyclerView rv = this.recyclerView;
            return !rv.M() && rv.getLayoutManager() != null ? rv.getLayoutManager().m0(action, arguments) : false;
        }
    }
}
