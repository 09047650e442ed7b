/*
 * Routes each recorded Sample to primaryQueue, or to secondaryQueue while inverted is set, and
 * stamps start and stop times with SystemClock.elapsedRealtime, a monotonic millisecond clock that
 * includes deep sleep, so stopTime minus startTime gives elapsed milliseconds.
 */
package unnamed;

import android.os.SystemClock;

public final class StopwatchPair {
    public final Repository primaryQueue = new Repository();
    public final Repository secondaryQueue = new Repository();
    public final Repository tertiaryQueue = new Repository();
    public long startTime;
    public long stopTime;
    public boolean inverted;

    public int count;

    public final void record(Sample sample) {
        if (inverted) {
            secondaryQueue.add(sample);
        } else {
            primaryQueue.add(sample);
        }
    }

    public final void markStop() {
        stopTime = SystemClock.elapsedRealtime();
    }

    public final void markStart() {
        startTime = SystemClock.elapsedRealtime();
    }
}
