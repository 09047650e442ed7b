/*
 * FrameTimeTracker whose start, close, sample and timing hooks all do nothing; the shared NO_OP
 * instance fills any place that needs a tracker but should record nothing.
 */
package unnamed;

public final class NoOpTrace extends FrameTimeTracker {

    public static final NoOpTrace NO_OP = new NoOpTrace("unusedTag");

    public NoOpTrace(String str) {
        super(str);
    }

    @Override
    public final void start2() {
    }

    @Override
    public final void close() {
    }

    @Override
    public final void addSample(long j) {
    }

    @Override
    public final void recordSince(long j) {
    }
}
