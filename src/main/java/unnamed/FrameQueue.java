/*
 * Holds frame entries with a fixed capacity of five, plus offset and length counters starting at
 * zero.
 */
package unnamed;

import java.util.ArrayList;

public final class FrameQueue {
    public final ArrayList entries = new ArrayList<>();
    public final int capacity;
    public long offset;
    public long length;

    public FrameQueue() {
        this.capacity = 5;
        this.offset = 0L;
        this.length = 0L;
    }
}
