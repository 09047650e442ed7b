/*
 * Reports the outcome of a finished API call to the manager's handler, unless reporting is off or
 * the call's client does not qualify. onComplete gates on the manager, the shared config and the
 * client type, then works out a status code, an error code and optional timing. It packs these
 * into an InvocationMessage and posts it as message 18. When a config exists and the client meets
 * a further condition, findMatchingRetry must also accept the request ID. It checks the ID against
 * include or exclude lists and the context's call count, and can then replace the timing flag and
 * call limit.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

public final class ClientCompleteListener implements CompletionListener {

    public final ApiManager manager;
    public final int requestId;
    public final ApiKey key;
    /**
     * Wall-clock start; a value of 0 or below turns off timing for this report.
     */
    public final long startTimeMs;
    /**
     * Start on the elapsed-realtime clock, used only to compute the call's duration.
     */
    public final long startElapsedMs;

    public ClientCompleteListener(ApiManager manager, int id, ApiKey key, long time, long sysTime) {
        this.manager = manager;
        this.requestId = id;
        this.key = key;
        this.startTimeMs = time;
        this.startElapsedMs = sysTime;
    }


    @Override
    public final void onComplete(TaskResult result2) {
        if (!manager.shouldReport()) {
            return;
        }
        FlagsParcelable v0 = (FlagsParcelable) ViewCoordinator.getInstance().config;
        if (v0 != null && !v0.enabled) {
            return;
        }
        ResultContext context = (ResultContext) manager.clients.get(key);
        if (context == null) {
            return;
        }
        TransportConnection transportConnection = context.client;
        // Only clients of this exact type are reported; any other connection type ends the call
        // silently.
        if (!(transportConnection instanceof com.google.android.gms.common.internal.a)) {
            return;
        }
        com.google.android.gms.common.internal.a client = (com.google.android.gms.common.internal.a) transportConnection;
        // Timing starts enabled only when a start time was recorded; the config, or a matching
        // retry entry, may then switch it off.
        boolean timed = this.startTimeMs > 0L;
        int clientVersion = client.p;
        int statusCode = 100;
        int errorCode = 0;
        int version;
        int batchPeriod;
        int maxCalls;
        if (v0 != null) {
            timed &= v0.timingEnabled;
            batchPeriod = v0.batchPeriod;
            maxCalls = v0.maxCalls;
            version = v0.version;
            // In this branch, a request that findMatchingRetry rejects is not reported at all; an
            // accepted one overrides the config's timing flag and call limit.
            if (client.u != null && !client.d()) {
                ParcelPayload retry = findMatchingRetry(context, client, this.requestId);
                if (retry == null) {
                    return;
                }
                timed = retry.timingEnabled && this.startTimeMs > 0L;
                maxCalls = retry.maxCount;
            }
        } else {
            // With no config, fixed defaults apply: version 0, a 100-call limit and a 5000 batch
            // period.
            version = 0;
            maxCalls = 100;
            batchPeriod = 5000;
        }
        // Stays -1 when timing is off, so the report marks the duration as not measured.
        int elapsed = -1;
        if (result2.isSuccessful()) {
            statusCode = 0;
        } else if (!((TaskImpl) result2).canceled) {
            Exception exception = result2.getException();
            if (exception instanceof ApiFailure) {
                Status status = ((ApiFailure) exception).status;
                statusCode = status.a;
                ConnectionResult connectionResult = status.d;
                if (connectionResult != null) {
                    errorCode = connectionResult.errorCode;
                } else {
                    // A failure without a connection result still reports an error code, with -1
                    // as the placeholder.
                    errorCode = -1;
                }
            } else {
                statusCode = 101;
                errorCode = -1;
            }
        } else {
            errorCode = -1;
        }
        long timeMs;
        long currentTimeMillis;
        if (timed) {
            timeMs = this.startTimeMs;
            long elapsedMs = this.startElapsedMs;
            currentTimeMillis = System.currentTimeMillis();
            // Duration comes from the monotonic clock, so wall-clock changes do not skew it; the
            // difference is narrowed to int.
            elapsed = (int) (SystemClock.elapsedRealtime() - elapsedMs);
        } else {
            timeMs = 0L;
            currentTimeMillis = 0L;
        }
        ParcelableSpan invocation = new ParcelableSpan(this.requestId, statusCode, errorCode, timeMs, currentTimeMillis, null, null, clientVersion, elapsed);
        InvocationMessage message = new InvocationMessage(invocation, version, batchPeriod, maxCalls);
        Handler handler = manager.handler;
        // Posting hands the report to the manager's handler thread instead of building and sending
        // it on the completing thread.
        handler.sendMessage(handler.obtainMessage(18, message));
    }

    public static ParcelPayload findMatchingRetry(ResultContext context, com.google.android.gms.common.internal.a client, int requestedId) {
        int i2 = 0;
        ParcelState state = client.u;
        ParcelPayload u = state == null ? null : state.retryConfig;
        // No config, or a disabled one, rejects every request.
        if (u == null || !u.enabled)
            return null;
        int[] idList = u.includedIds;
        // The include list wins when present: the ID must appear in it, for example ID 7 passes
        // with [3, 7] and fails with [3, 5].
        if (idList != null) {
            int i = 0;
            while (true) {
                if (i >= idList.length)
                    return null;
                if (idList[i] == requestedId)
                    break;
                ++i;
            }
        } else if ((idList = u.excludedIds) != null) {
            while (true) {
                if (i2 >= idList.length)
                    break;
                if (idList[i2] == requestedId)
                    return null;
                ++i2;
            }
        }

        // Even a matching ID is rejected once the context's call count reaches maxCount; for
        // example, a count of 2 with a maximum of 2 returns null.
        if (context.callCount < u.maxCount)
            return u;
        return null;
    }
}
