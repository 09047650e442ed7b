/*
 * Measures durations in microseconds from SystemClock.elapsedRealtimeNanos and keeps a running
 * frame count along with the smallest and largest sample. Timing a stage means calling start2 and
 * then close, which feeds the elapsed time through recordSince into addSample. addSample calls
 * DebugLog.trace on every 50th sample. It clears the counters after 500 samples, or after a pause
 * of a second or more between samples.
 */
package unnamed;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;

/**
 * Lightweight frame-time statistics tracker.
 *
 * Records per-stage timing in microseconds.
 */
public class FrameTimeTracker implements Closeable {

    /** Report aggregated stats every N frames. */
    private static final int REPORT_FRAMES = 50;
    /** Reset counters every N frames. */
    private static final int RESET_FRAMES = 500;
    /** Reset counters if idle for this many microseconds (1 second). */
    private static final long IDLE_GAP_US = 1_000_000;

    public static final HashMap registry = new HashMap<>();

    public int frameCount;
    public long lastAddTimeUs;
    /**
     * These start values make the first sample become both the minimum and the maximum; every
     * reset restores them.
     */
    public long minUs = 2147483647L;
    public long maxUs = -2147483648L;

    public long startTimeUs = 0;

    public FrameTimeTracker(String label) {
    }

    public void start2() {
        startTimeUs = SystemClock.elapsedRealtimeNanos() / 1000;
    }

    public void addSample(long durationUs) {
        long nowUs = SystemClock.elapsedRealtimeNanos() / 1000;
        // lastAddTimeUs is 0 only before the first sample, so that call never counts as an idle
        // gap.
        if (lastAddTimeUs != 0 && nowUs - lastAddTimeUs >= IDLE_GAP_US) {
            // Idle gap detected — fresh start
            frameCount = 0;
            startTimeUs = 0;
            minUs = 2147483647L;
            maxUs = -2147483648L;
        }
        lastAddTimeUs = nowUs;

        frameCount++;
        minUs = Math.min(minUs, durationUs);
        maxUs = Math.max(maxUs, durationUs);
        // Because the counter is cleared at 500, trace fires at samples 50, 100, up to 500, then
        // again from 50 after the reset.
        if (frameCount % REPORT_FRAMES == 0) {
            Locale locale = Locale.US;
            DebugLog.trace();
        }
        if (frameCount % RESET_FRAMES == 0) {
            frameCount = 0;
            startTimeUs = 0;
            minUs = 2147483647L;
            maxUs = -2147483648L;
        }
    }

    @Override
    public void close() {
        // A startTimeUs of 0 means start2 has not run. Resets inside addSample also zero it, so
        // after a reset, a close without a fresh start2 reaches throwIllegalState.
        if (startTimeUs != 0) {
            recordSince(startTimeUs);
        } else {
            OperationHelper.throwIllegalState("Did you forget to call start()?");
        }
    }

    public void recordSince(long startTimeUs) {
        addSample(SystemClock.elapsedRealtimeNanos() / 1000 - startTimeUs);
    }
}
