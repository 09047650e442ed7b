package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * A camera image reader (CameraX's ImageReaderProxy): the surface frames are written to, the
 * latest or next frame, its size, format and capacity. The analyzers take frames from it through
 * getImage; the request dispatcher and the surface setup only hand it on.
 */
public interface CaptureNode {
    Surface getSurface();

    ImageProxy acquireLatest();

    ImageProxy acquireNext();

    int maxImages();

    int width();

    int height();

    int imageFormat();

    void clearListener();

    void close();

    /** Tells listener on executor whenever a new frame can be taken (null: no listener). */
    void setListener(NodeRequestListener listener, Executor executor);

    /** acquireLatest under the name the analyzers read. */
    default ImageProxy getImage() {
        return acquireLatest();
    }
}
