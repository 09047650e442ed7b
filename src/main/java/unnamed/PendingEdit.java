package unnamed;

/**
 * An edit of the captured text that the capture pill holds until it is applied; none is set yet.
 */
public final class PendingEdit {
}
