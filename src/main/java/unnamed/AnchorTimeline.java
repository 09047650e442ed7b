package unnamed;

import java.util.Iterator;

/**
 * Maps the recorder's sample positions to wall time. A chunk appended after a gap (dirty: the
 * reader started, or silence was dropped) starts a new anchor; anchors that fall out of the ring
 * buffer are dropped, all but the last one before it.
 */
public final class AnchorTimeline {
    public final int capacity;
    public final AnchorQueue entries = new AnchorQueue();
    public boolean dirty;

    public AnchorTimeline(int capacity) {
        this.capacity = capacity;
    }

    /** A chunk of count samples, starting at samplePosition, written at timestampMs. */
    public final void append(long samplePosition, long timestampMs, int count) {
        if (this.dirty || this.entries.isEmpty()) {
            this.entries.addLast(new AudioAnchor(samplePosition, timestampMs));
            this.dirty = false;
        }
        long windowStart = samplePosition + count - this.capacity;
        while (this.entries.size() > 1) {
            Iterator it = this.entries.iterator();
            it.next();
            if (((AudioAnchor) it.next()).samplePosition > windowStart) {
                break;
            }
            this.entries.removeFirst();
        }
    }
}
