// Stand-in for a camera frame as CameraX's ImageAnalysis gives it (a YUV_420_888 android.media.Image behind its
// ImageProxy): no camera device under Robolectric, so the stand-in camera (CameraProvider) makes each frame from the
// picture given to it, converted to full-range BT.601 Y, U and V planes (U and V at half size, pixel stride 1).
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;
import android.os.SystemClock;
import java.nio.ByteBuffer;

public final class CameraFrameImage implements ImageProxy, TimedItem {
    private final int width;
    private final int height;
    private final long timestamp = SystemClock.uptimeMillis() * 1000000L;
    private final ViewCoordinator[] planes;

    public CameraFrameImage(Bitmap picture) {
        width = picture.getWidth() & ~1;
        height = picture.getHeight() & ~1;
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        int cw = width / 2;
        byte[] y = new byte[width * height];
        byte[] u = new byte[cw * (height / 2)];
        byte[] v = new byte[cw * (height / 2)];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int p = pixels[row * width + col];
                int r = (p >> 16) & 255;
                int g = (p >> 8) & 255;
                int b = p & 255;
                y[row * width + col] = (byte) clamp((77 * r + 150 * g + 29 * b) >> 8);
                if (row % 2 == 0 && col % 2 == 0) {
                    int i = (row / 2) * cw + col / 2;
                    u[i] = (byte) clamp(((-43 * r - 85 * g + 128 * b) >> 8) + 128);
                    v[i] = (byte) clamp(((128 * r - 107 * g - 21 * b) >> 8) + 128);
                }
            }
        }
        planes = new ViewCoordinator[]{new ViewCoordinator(new Plane(y, width)), new ViewCoordinator(new Plane(u, cw)), new ViewCoordinator(new Plane(v, cw))};
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getFormat() {
        // ImageFormat.YUV_420_888
        return 35;
    }

    @Override
    public TimedItem getImageInfo() {
        return this;
    }

    @Override
    public ViewCoordinator[] getPlanes() {
        return planes;
    }

    @Override
    public void close() {
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getIndex() {
        return 0;
    }

    @Override
    public CaptureTagKey getStatus() {
        return null;
    }

    private static final class Plane extends Image.Plane {
        // A direct buffer, as a device's camera gives (OpenCV's Mat reads only direct ones).
        private final ByteBuffer buffer;
        private final int rowStride;

        Plane(byte[] bytes, int rowStride) {
            this.buffer = ByteBuffer.allocateDirect(bytes.length);
            this.buffer.put(bytes).rewind();
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
