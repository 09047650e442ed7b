// Stands in for ML Kit's call metrics of an installations REST call (not served): its timing and result.
package unnamed;

public class CallMetrics {
    public ErrorSink errorSink = new ErrorSink();
    public long startMs;
    public long stopMs;
    public RpcStatus result;

    public static class ErrorSink {
        public void onError(RpcStatus status) {
            android.util.Log.w("MLKitFbInstsRestClient", "call failed: " + status);
        }
    }

    public void start() {
        startMs = System.currentTimeMillis();
    }

    public void stop() {
        stopMs = System.currentTimeMillis();
    }

    public void setResult(RpcStatus status) {
        result = status;
    }
}
