/*
 * Callback that turns a position count into milliseconds and moves the host's waveform trim view
 * cursor there.
 */
package unnamed;

import com.lorvirix.ui.WaveformTrimView;
import kotlin.Unit;

public final class PlaybackCursorUpdater implements Transformer {
    public final FlushHost host;
    public final long offsetMs;
    public final int divisor;

    public PlaybackCursorUpdater(FlushHost flushHost, long j, int i) {
        this.host = flushHost;
        this.offsetMs = j;
        this.divisor = i;
    }

    @Override
    public final Object transform(Object obj) {
        int value = ((Number) obj).intValue();
        WaveformTrimView waveformTrimView = this.host.trimView;
        if (waveformTrimView != null) {
            // With divisor 50, value 100 and offset 500, the cursor goes to 100*1000/50+500 = 2500
            // ms. The 1000L keeps the product in long, and a missing view skips the update.
            waveformTrimView.setPlaybackCursorMs(value * 1000L / this.divisor + this.offsetMs);
        }
        return Unit.INSTANCE;
    }
}
