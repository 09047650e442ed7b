/*
 * Forwards each FlushChannel call to the delegate of the given AlertHost. It adds null checks on
 * the view and session arguments and maps the flush result before returning it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

public final class DelegatingActivityCallbacks implements FlushChannel {

    public final AlertHost host;

    public DelegatingActivityCallbacks(AlertHost alertHost) {
        this.host = alertHost;
    }

    @Override
    public final boolean isActive() {
        return this.host.delegate.isActive();
    }

    @Override
    public final void startIntent(Intent intent, IntentCallback callback) {
        this.host.delegate.startIntent(intent, callback);
    }

    @Override
    public final void attachView(View view) {
        // getClass() throws NullPointerException for a null view before anything reaches the
        // delegate. The same check is applied to the session below.
        view.getClass();
        this.host.delegate.attachView(view);
    }

    @Override
    public final void submitSession(ScreenshotCropSession session) {
        session.getClass();
        this.host.delegate.submitSession(session);
    }

    @Override
    public final Object awaitFlush(f13 continuation) {
        Object result = this.host.delegate.awaitFlush(continuation);
        // The suspended marker is passed through unchanged. Any other result from the delegate is
        // replaced with the shared unit value.
        return result == ja0.COROUTINE_SUSPENDED ? result : tp3.a;
    }
}
