// Stands in for CameraX's camera2 CaptureSession (camera-camera2, not served) as the session-open failure callback reads it.
package unnamed;

public class CameraSessionController {
    public final Object lock = new Object();
    // The state as its 1-based number (SessionStateNames.describeDeviceState names it).
    public int state = 1;
    public SessionOpener sessionOpener;

    public void finishClose() {
        this.state = 8;
    }

    public interface SessionOpener {
        void stop();
    }
}
