// Stands in for CameraX's CameraControl.OperationCanceledException (R8 name uq; CameraX is not served here).
package unnamed;

public final class uq extends Exception {
    public uq(String message) {
        super(message);
    }
}
