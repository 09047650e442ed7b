// Stands in for CameraX's CameraCaptureCallback as the session callbacks register it (R8 name fq;
// CameraX is not served here).
package unnamed;

public abstract class fq {
}
