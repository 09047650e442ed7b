// Stands in for CameraX's ForwardingImageProxy.OnImageCloseListener (camera-core, not served): told once the frame
// it watches is closed.
package unnamed;

public interface FrameCloseListener {
    void onFrameClosed(FrameProxy frame) throws Exception;
}
