// Stands in for the CameraX request listener that a future is built around (CallbackToFutureAdapter's
// resolver target): it keeps the completer (eo) until its request completes.
package unnamed;

public final class ToBuilder {
    public eo completer;
}
