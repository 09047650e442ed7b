// Stands in for CameraX's CameraCoordinator state (R8 name wo; CameraX is not served here): c = camera operating
// mode (2 = concurrent cameras).
package unnamed;

public final class wo {
    public int c;
}
