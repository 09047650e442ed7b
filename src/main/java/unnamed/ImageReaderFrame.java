/*
 * Pairs an ImageReader with a long timestamp so that both travel together as one immutable value.
 */
package unnamed;

import android.media.ImageReader;

public final class ImageReaderFrame {
    public final ImageReader reader;
    public final long timestamp;

    public ImageReaderFrame(ImageReader reader, long timestamp) {
        this.reader = reader;
        this.timestamp = timestamp;
    }
}
