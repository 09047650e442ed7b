package unnamed;

/**
 * Records page loads against the capture they belong to; target keeps the record.
 */
public final class PageLoadRecorder {
    public final Target target;

    public PageLoadRecorder(Target target) {
        this.target = target;
    }

    public interface Target {
        void record(CaptureToken token);
    }
}
