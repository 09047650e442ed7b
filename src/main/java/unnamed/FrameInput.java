package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * A camera frame as the analyzer gets it: the YUV_420_888 image with its size and rotation.
 * Closing the frame closes the image.
 */
public final class FrameInput implements androidx.camera.core.ImageProxy {
    public final ImageProxy image;
    public final int width;
    public final int height;
    public final FrameRotation rotation;

    public FrameInput(ImageProxy image, int rotationDegrees) {
        this.image = image;
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.rotation = new FrameRotation(rotationDegrees);
    }

    @Override
    public final androidx.camera.core.ImageInfo getImageInfo() {
        return this.rotation;
    }

    /** The picture as it lies in the buffer, not yet turned by the rotation. */
    @Override
    public final Bitmap toBitmap() {
        int w = this.width;
        int h = this.height;
        ViewCoordinator[] planes = this.image.getPlanes();
        ByteBuffer yBuf = planes[0].getPlaneBuffer().duplicate();
        ByteBuffer uBuf = planes[1].getPlaneBuffer().duplicate();
        ByteBuffer vBuf = planes[2].getPlaneBuffer().duplicate();
        int yRowStride = planes[0].getRowStride2();
        int yPixStride = planes[0].getPixelStride2();
        int uvRowStride = planes[1].getRowStride2();
        int uvPixStride = planes[1].getPixelStride2();
        int[] pixels = new int[w * h];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int y = yBuf.get(row * yRowStride + col * yPixStride) & 255;
                int uvIndex = (row / 2) * uvRowStride + (col / 2) * uvPixStride;
                int u = (uBuf.get(uvIndex) & 255) - 128;
                int v = (vBuf.get(uvIndex) & 255) - 128;
                // BT.601 full range, as the camera delivers it.
                int r = clamp(y + ((359 * v) >> 8));
                int g = clamp(y - ((88 * u + 183 * v) >> 8));
                int b = clamp(y + ((454 * u) >> 8));
                pixels[row * w + col] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }

    @Override
    public final void close() {
        try {
            this.image.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
