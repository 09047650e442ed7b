package unnamed;

import android.media.Image;

/** The newest image acquired from the screen capture's reader, with the generation it carries. */
public final class FrameSnapshot {
    public final Image image;
    public final long generation;

    public FrameSnapshot(Image image, long generation) {
        this.image = image;
        this.generation = generation;
    }

    /** Hands the image back to its reader. */
    public final void release() {
        this.image.close();
    }
}
