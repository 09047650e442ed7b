/*
 * Reads a Mat of four-float rows into DetectionBox objects: each row's first three floats are cast
 * to queryIdx, trainIdx and imgIdx and the fourth is kept as distance.
 */
package unnamed;

import org.opencv.core.Mat;
import org.opencv.core.Range;

/** Each element holds three ints and a float, stored as four floats. */
public final class DetectionMat extends Mat {
    public DetectionMat(Mat mat, Range range) { super(mat, range); }
    public final DetectionBox[] toDetections() {
        int rows = (int) t();
        DetectionBox[] result = new DetectionBox[rows];
        // With zero rows nothing is read and an empty array is returned.
        if (rows != 0) {
            float[] data = new float[rows * 4];
            j(data);
            for (int i = 0; i < rows; i++) {
                // Row i occupies floats 4i to 4i+3; for example, row 2 reads data[8] to data[11],
                // and the int casts truncate toward zero.
                int offset = i * 4;
                DetectionBox box = new DetectionBox();
                box.queryIdx = (int) data[offset];
                box.trainIdx = (int) data[offset + 1];
                box.imgIdx = (int) data[offset + 2];
                box.distance = data[offset + 3];
                result[i] = box;
            }
        }
        return result;
    }
}
