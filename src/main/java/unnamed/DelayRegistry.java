package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Two roles by kind. 0: the per-descriptor cache of a Json format (cache: descriptor to a map of
 * keys to values). 1: the capture deadlines of the displays (deadlines, also read as deadlineMap:
 * display id to the time in ms before which no capture is taken).
 */
public final class DelayRegistry {
    public final int kind;
    public final ConcurrentHashMap cache = new ConcurrentHashMap(16);
    public final ConcurrentHashMap<Integer, Long> deadlines = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, Long> deadlineMap = this.deadlines;

    public DelayRegistry(int kind) {
        this.kind = kind;
    }
}
