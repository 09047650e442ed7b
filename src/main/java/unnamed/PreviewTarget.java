package unnamed;

/** The preview view that surface requests are handed on to, on the main thread. */
public final class PreviewTarget {
    public final Object target;

    public PreviewTarget(Object target) {
        this.target = target;
    }
}
