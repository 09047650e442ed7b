package unnamed;

/**
 * One resolution the annotate action started. It is told apart from a later one by identity:
 * only the one still held as AnnotateClickListener.activeResolution ends the busy state.
 */
public final class PendingResolution {
}
