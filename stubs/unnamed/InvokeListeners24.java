// Stands in for CameraX's CallbackToFutureAdapter.Completer as the camera session code reads it (camera-core, not served).
package unnamed;

public final class InvokeListeners24 {
    public CompleterCallable future;
    public CompleterHolder completer;
    public Object tag;
    public Object value;

    public void onResult(Object result) {
        this.value = result;
    }
}
