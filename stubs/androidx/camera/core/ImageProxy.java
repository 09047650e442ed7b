// Stand-in for CameraX's ImageProxy (androidx.camera:camera-core, not served here): a camera frame, read as a bitmap with its rotation.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {
    ImageInfo getImageInfo();

    Bitmap toBitmap();

    @Override
    void close();
}
