// Stands in for CameraX's CameraUseCaseAdapter.CameraException (R8 name jt; CameraX is not served here).
package unnamed;

public final class jt extends Exception {
    public jt(String message) {
        super(message);
    }
}
