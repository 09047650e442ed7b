package unnamed;

/**
 * Why the lens shows a result: SentinelMarker.primary or .secondary, or a RevealState that opens
 * at a given entry.
 */
public abstract class OpenReason {
}
