// Stands in for CameraX's CallbackToFutureAdapter.SafeFuture holding a completer (camera-core, not served).
package unnamed;

public final class CompleterHolder {
    public final InvokeListeners24 completer;
    public Throwable failure;

    public CompleterHolder(InvokeListeners24 completer) {
        this.completer = completer;
    }

    public void fail(Throwable error) {
        this.failure = error;
    }
}
