package unnamed;

/** A request to sample an overlay's pixels, handed to OverlayHost.resolve. */
public final class SampleRequest {
}
