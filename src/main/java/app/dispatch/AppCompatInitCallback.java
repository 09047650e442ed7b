/*
 * When a context becomes available, opens the host's snapshot, calls key("androidx:appcompat") on
 * the component snapshot store, then closes the snapshot.
 */
package app.dispatch;

import app.context.ContextAvailableListener;

public final class AppCompatInitCallback implements ContextAvailableListener {
    public final ConnectionHost host;

    public AppCompatInitCallback(ConnectionHost host) {
        this.host = host;
    }

    @Override
    public final void onAvailable() {
        ConnectionHost componentState = this.host;
        Snapshot componentState2 = componentState.getTouch();
        componentState2.ensureOpen();
        // This call sits between ensureOpen and close, so it runs while the snapshot is open.
        componentState.mComponentSnapshot.store.key("androidx:appcompat");
        componentState2.close();
    }
}
