// Stands in for CameraX's GLUtils checks of the GL thread and textures (camera-core, not served).
package unnamed;

public final class GlUtils {
    public static void setBufferReady(Object owner, boolean expected) {
        if (owner == null && expected) {
            throw new IllegalStateException("OpenGlRenderer is not initialized");
        }
    }

    public static void checkGlError(Object texture) {
    }
}
