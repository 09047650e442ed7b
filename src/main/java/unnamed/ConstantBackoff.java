/*
 * Fixed-delay timeout policy: every session gets the same delayMillis, errorKind 1 maps to
 * PRIMARY, and any other kind maps to FALLBACK.
 */
package unnamed;

public final class ConstantBackoff implements TimeoutPolicy {

    public final long delayMillis;

    public ConstantBackoff(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public final BackoffAction createSession(ErrorInfo info) {
        if (info.errorKind == 1) {
            return BackoffAction.PRIMARY;
        } else {
            return BackoffAction.FALLBACK;
        }
    }

    @Override
    public final long getTimeoutMillis() {
        return delayMillis;
    }
}
