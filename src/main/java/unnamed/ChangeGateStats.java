package unnamed;

import java.util.EnumMap;

/**
 * The change gate's counts for one detector: how many results it judged, how often each verdict
 * came, and how often a stable read ran OCR for nothing (waste).
 */
public final class ChangeGateStats {
    public final UptimeMillisFunction clock;
    public int total;
    public final EnumMap readCounts = new EnumMap(FrameVerdict.class);
    public final EnumMap wasteCounts = new EnumMap(FrameVerdict.class);

    public ChangeGateStats(UptimeMillisFunction clock) {
        this.clock = clock;
    }
}
