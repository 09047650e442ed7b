/*
 * Pairs a View, which must be non-null, with the ViewHost it belongs to; host is not checked.
 */
package unnamed;

import android.view.View;

public final class HostedView {
    public final ViewHost host;
    public final View view;

    public HostedView(ViewHost host, View view) {
        view.getClass();
        this.host = host;
        this.view = view;
    }
}
