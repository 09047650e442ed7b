// Stand-in for CameraX's ImageInfo (androidx.camera:camera-core, not served here): the frame's rotation.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
