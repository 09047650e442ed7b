package unnamed;

import java.util.ArrayList;

/**
 * Takes the frames of a camera image reader as they become available (CameraX's
 * MetadataImageReader): pendingCount counts the frames announced but not yet taken, images holds
 * the frames taken and not yet handed on. Both are guarded by lock.
 */
public final class PendingImageReader {
    public final Object lock = new Object();
    public int pendingCount;
    public final ArrayList images = new ArrayList();

    /** Takes the next frame of node, if there is one, and keeps it. */
    public final void process(CaptureNode node) {
        synchronized (this.lock) {
            ImageProxy image = node.acquireNext();
            if (image != null) {
                this.pendingCount--;
                this.images.add(image);
            }
        }
    }
}
