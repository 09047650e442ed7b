/*
 * CloseAction that closes the second p91 given to the constructor. mode 0 accepts a null closeable
 * and does nothing for it, while other modes call close directly.
 */
package unnamed;

import androidx.camera.core.ImageProcessingUtil;

public final class ResourceCloser implements CloseAction {
    public final int mode;
    public final p91 closeable;

    public ResourceCloser(p91 imageProxy, p91 imageProxy2, int i) {
        this.mode = i;
        // Only the second p91 argument is kept.
        this.closeable = imageProxy2;
    }

    @Override
    public final void close(CloseContext closeContext) throws Exception {
        int i = this.mode;
        AutoCloseable autoCloseable = this.closeable;
        switch (i) {
            case 0:
                int i3 = ImageProcessingUtil.a;

                // Only mode 0 checks for null. In the default branch a null closeable throws
                // NullPointerException.
                if (autoCloseable != null) {
                    autoCloseable.close();
                }
                return;
            default:
                int i4 = ImageProcessingUtil.a;
                autoCloseable.close();
                return;
        }
    }
}
