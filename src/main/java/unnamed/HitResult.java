package unnamed;

/** What a tap hit, as a HitTestHandler's hit test reports it. */
public interface HitResult {
}
