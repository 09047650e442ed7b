// Stands in for org.opencv.core.CvType under the name the code uses: the Mat type constants.
package unnamed;

import org.opencv.core.CvType;

public final class MatTypeConstant {
    public static final int TYPE = CvType.CV_8UC1;
    public static final int FRAME_TYPE = CvType.CV_8UC1;
    public static final int BYTE_TYPE = CvType.CV_8UC1;
    public static final int TYPE_8UC3 = CvType.CV_8UC3;
    public static final int CV_32SC2 = CvType.CV_32SC2;

    public static int makeType(int depth, int channels) {
        return CvType.makeType(depth, channels);
    }
}
