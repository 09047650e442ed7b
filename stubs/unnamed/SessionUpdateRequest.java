// Stands in for CameraX's capture-session update request: the update id and the completer it finishes (camera-camera2, not served).
package unnamed;

public final class SessionUpdateRequest {
    public final long updateId;
    public final InvokeListeners24 completer;

    public SessionUpdateRequest(long updateId, InvokeListeners24 completer) {
        this.updateId = updateId;
        this.completer = completer;
    }
}
