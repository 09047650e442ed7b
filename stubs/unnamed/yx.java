// Stands in for the surface-ready listener CameraX's SurfaceViewImplementation keeps with a surface
// request (R8 name yx; CameraX is not served here).
package unnamed;

public abstract class yx {
}
