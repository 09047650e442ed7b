// Stands in for CameraX's androidx.camera.core.processing.SurfaceEdge.SettableSurface (R8 name ic3; CameraX is not
// served here): a DeferrableSurface whose Surface is set by the edge's provider.
package unnamed;

public final class ic3 extends fe0 {
}
