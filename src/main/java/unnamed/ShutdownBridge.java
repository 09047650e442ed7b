package unnamed;

import android.view.View;

/**
 * Follows the popup of a results panel: kind 1 enables the back callback while the popup shows, so
 * that back closes the popup before it leaves the screen.
 */
public final class ShutdownBridge implements ViewStateListener {
    public final int kind;
    public final Disposable backCallback;
    public final ResultsController controller;

    public ShutdownBridge(int kind, Disposable backCallback, ResultsController controller) {
        this.kind = kind;
        this.backCallback = backCallback;
        this.controller = controller;
    }

    @Override
    public void onViewUpdated(boolean active, ViewFactory itemCollection, View view) {
        this.backCallback.f(this.controller.anchorHost.isShowing());
    }
}
