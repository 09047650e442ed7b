// Stands in for org.opencv.android.Utils of the OpenCV Android SDK (the desktop jar on the class path
// lacks it): matToBitmap copies an RGBA (CV_8UC4) or gray (CV_8UC1) Mat into an ARGB_8888 bitmap.
package org.opencv.android;

import android.graphics.Bitmap;
import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int width = mat.cols();
        int height = mat.rows();
        if (width != bitmap.getWidth() || height != bitmap.getHeight()) {
            throw new IllegalArgumentException("Mat and Bitmap sizes differ");
        }
        int channels = CvType.channels(mat.type());
        byte[] data = new byte[width * height * channels];
        mat.get(0, 0, data);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int p = i * channels;
            if (channels == 1) {
                int v = data[p] & 255;
                pixels[i] = 0xFF000000 | (v << 16) | (v << 8) | v;
            } else {
                int a = channels == 4 ? data[p + 3] & 255 : 255;
                pixels[i] = (a << 24) | ((data[p] & 255) << 16) | ((data[p + 1] & 255) << 8) | (data[p + 2] & 255);
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
