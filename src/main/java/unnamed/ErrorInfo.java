/*
 * Records how long an operation ran before it failed and sorts the failure into kind 0, 1 or 2,
 * with a serializable detail. The exception constructor measures the duration itself and unwraps
 * WrappedException to its cause. The other two constructors take kind, duration and detail as
 * given.
 */
package unnamed;

import android.os.SystemClock;

import java.io.Serializable;
import java.net.URL;

public final class ErrorInfo {
    public final long durationMs;
    public final int errorKind;
    public final Serializable detail;

    public ErrorInfo(long startMs, Exception error) {
        // startMs must come from SystemClock.elapsedRealtime(); a start of 1000 and a failure at
        // 1250 give 250.
        this.durationMs = SystemClock.elapsedRealtime() - startMs;
        // This check comes before the wrapper case, so an exception that is both types is kind 2
        // and is kept whole. A null error falls through to the last branch: kind 0 with a null
        // detail.
        if (error instanceof CodedException) {
            this.errorKind = 2;
            this.detail = error;
        } else if (error instanceof WrappedException) {
            Throwable cause = error.getCause();
            // A wrapper without a cause is used as its own detail, so this path never stores a
            // null detail.
            if (cause == null) {
                cause = error;
            }
            this.detail = cause;
            // A wrapped CodedException gives kind 2, a wrapped IllegalArgumentException gives 1,
            // and any other cause gives 0.
            if (cause instanceof CodedException) {
                this.errorKind = 2;
            } else if (cause instanceof IllegalArgumentException) {
                this.errorKind = 1;
            } else {
                this.errorKind = 0;
            }
        } else {
            this.errorKind = 0;
            this.detail = error;
        }
    }

    public ErrorInfo(int errorKind, long durationMs, Explanation explanation) {
        this.durationMs = durationMs;
        this.errorKind = errorKind;
        this.detail = explanation;
    }

    public ErrorInfo(int errorKind, URL message, long durationMs) {
        this.errorKind = errorKind;
        this.detail = message;
        this.durationMs = durationMs;
    }
}
