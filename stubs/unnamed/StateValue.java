// Stands in for CameraX's CameraState (camera-core, not served): type 1..5 = PENDING_OPEN, OPENING, OPEN, CLOSING,
// CLOSED; error is null when there is none.
package unnamed;

public class StateValue {
    public final int type;
    public final Object error;

    public StateValue(int type, Object error) {
        this.type = type;
        this.error = error;
    }
}
