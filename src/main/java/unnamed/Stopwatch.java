/*
 * Timing statistics keyed by name: getInstance hands out shared Stopwatch objects from a static
 * map. recordMicros keeps a count, plus the smallest and largest duration seen in the current
 * window.
 */
package unnamed;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;

public class Stopwatch implements Closeable {
    public static final HashMap instances = new HashMap();
    public long lastTime = 0L;
    public int count = 0;
    /**
     * Integer extremes serve as start values, so the first sample sets both min and max.
     */
    public long minTime = 2147483647L;
    public long maxTime = -2147483648L;

    public Stopwatch(String name) {
    }

    // The enabling flag parses an empty string, so the no-op instance is always returned.
    public static Stopwatch getInstance(String name) {
        CaptureLifecycleHelper.checkInitialized();
        CaptureLifecycleHelper.checkInitialized();
        if (!Boolean.parseBoolean("")) {
            return NoOpStopwatch.INSTANCE;
        } else {
            HashMap instances = Stopwatch.instances;
            if (instances.get(name) == null) {
                instances.put(name, new Stopwatch(name));
            }

            return (Stopwatch) instances.get(name);
        }
    }

    public void close() {
        throw new IllegalStateException("Did you forget to call start()?");
    }

    public void recordMillis(long millis) {
        this.recordMicros(millis * 1000L);
    }

    public void recordMicros(long micros) {
        // Current time in microseconds, the same unit as the one-second gap test below.
        long now = SystemClock.elapsedRealtimeNanos() / 1000L;
        long last = this.lastTime;
        // A gap of one second or more since the previous record starts a fresh window; lastTime 0
        // means nothing has been recorded yet.
        if (last != 0L && now - last >= 1000000L) {
            this.count = 0;
            this.minTime = 2147483647L;
            this.maxTime = -2147483648L;
        }

        this.lastTime = now;
        int newCount = this.count + 1;
        this.count = newCount;
        this.minTime = Math.min(this.minTime, micros);
        this.maxTime = Math.max(this.maxTime, micros);
        if (newCount % 50 == 0) {
            Locale locale = Locale.US;
            CaptureLifecycleHelper.checkInitialized();
        }

        // Stats cover at most 500 samples: reaching count 500 clears count, min and max.
        if (this.count % 500 == 0) {
            this.count = 0;
            this.minTime = 2147483647L;
            this.maxTime = -2147483648L;
        }

    }
}
