package unnamed;

/** The event that asks a Releaser to release. */
public final class ReleaseRequest {
}
