package unnamed;

public abstract class ChannelSegments {
    public static final ap0 CLOSED = new ap0("CLOSED", 4);

    // Walks forward from start until a live segment with at least the given id is reached, creating missing ones.
    public static final Object findSegment(g03 start, long id, uy0 createSegment) {
        g03 current = start;
        while (true) {
            // A segment whose g() holds is never returned, even when its id already reaches the
            // target.
            if (current.e >= id && !current.g()) {
                return current;
            }
            Object next = current.e();
            if (next == CLOSED) {
                return CLOSED;
            }
            g03 nextSegment = (g03) ((q60) next);
            if (nextSegment == null) {
                // New segments get consecutive ids, one past the current segment.
                nextSegment = (g03) createSegment.invoke(Long.valueOf(current.e + 1), current);
                // If j() refuses the link, the loop retries from the same segment and rereads its
                // next link.
                if (!current.j(nextSegment)) {
                    continue;
                }
                if (current.g()) {
                    current.i();
                }
            }
            current = nextSegment;
        }
    }
}
