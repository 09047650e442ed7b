/*
 * Deferred flush that captures a session host, a tag, an id, request parameters and success and
 * error callbacks, and on flushPending sends one request built from them. The host is bracketed
 * with beginFlush and finishFlush around the send. After that, each listener in the host's
 * dispatcher is notified.
 */
package unnamed;

import java.util.HashSet;

public final class FlushTask3 implements PendingFlush {
    public final Callback onError;
    public final Callback onSuccess;
    public final SessionHost queue;
    public final RequestParams request;
    public final String tag;
    public final String id;

    public FlushTask3(SessionHost sessionHost, String str, String str2, RequestParams requestParams, Callback callback, Callback callback2) {
        this.queue = sessionHost;
        this.tag = str;
        this.id = str2;
        this.request = requestParams;
        this.onSuccess = callback;
        this.onError = callback2;
    }

    @Override
    public final void flushPending(Event event) {
        // With no active session, nothing is sent and no listener is notified.
        if (this.queue.getActiveSession() == null) {
            return;
        }
        SessionHost sessionHost = this.queue;
        sessionHost.beginFlush();
        sessionHost.sendRequest(sessionHost.buildRequest(this.tag, this.id, this.request, this.onSuccess, this.onError));
        sessionHost.finishFlush();
        Dispatcher2 dispatcher2 = sessionHost.dispatcher;
        MainThreadChecks.verify();
        for (Listener4 listener4 : (HashSet<Listener4>) dispatcher2.listeners) {
            dispatcher2.notifyListener(listener4);
        }
    }
}
