/*
 * Returns a new empty Bundle on each save; it first dereferences the host's getTouch() result, so
 * a null there throws instead.
 */
package app.dispatch;

import android.os.Bundle;

import app.state.SavedStateProvider;

public final class ActivityStateProvider implements SavedStateProvider {
    public final ConnectionHost host;

    public ActivityStateProvider(ConnectionHost host) {
        this.host = host;
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        this.host.getTouch().getClass();
        return bundle;
    }
}
