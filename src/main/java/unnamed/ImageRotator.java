package unnamed;

import java.nio.Buffer;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * Calls alternate between two buffer pairs. A Mat returned by one call stays intact until the call
 * after next.
 */
public final class ImageRotator {

    public final Mat[] buffers;
    public final Mat[] rotatedBuffers;
    public int index = 0;
    public double scale = 1;

    /** rotate, under the name the camera session converts its frames by. */
    public final Mat toMat(FrameInput frame) {
        return rotate(frame);
    }

    public final Mat rotate(FrameInput frame) {
        // Flip first, so this call writes into the pair the previous call did not return.
        this.index = 1 - this.index;
        ViewCoordinator plane = frame.image.getPlanes()[0];
        ((Buffer) plane.getPlaneBuffer()).rewind();
        Mat matCreated = new Mat(frame.height, frame.width, MatTypeConstant.FRAME_TYPE, plane.getPlaneBuffer(), plane.getRowStride2());
        int width = frame.width;
        int height = frame.height;
        // Longest side is scaled down to 960 pixels.
        double scale = 960.0 / Math.max(width, height);
        // For example, a 1920x1080 frame gives a scale of 0.5 and a 960x540 resize.
        this.scale = scale;
        Imgproc.resize(matCreated, buffers[index], new FrameSize(width * scale, height * scale), 0, 0, 3);
        matCreated.release();
        // Any rotation other than 90, 180 or 270 returns the unrotated buffer.
        switch (frame.rotation.getDegrees()) {
            case 90:
            {
                Core.rotate(buffers[this.index], rotatedBuffers[this.index], 0);
                return rotatedBuffers[this.index];
            }
            case 180:
            {
                Core.rotate(buffers[this.index], rotatedBuffers[this.index], 1);
                return rotatedBuffers[this.index];
            }
            case 270:
            {
                Core.rotate(buffers[this.index], rotatedBuffers[this.index], 2);
                return rotatedBuffers[this.index];
            }
            default:
                return buffers[this.index];
        }
    }

    public ImageRotator() {
        Mat[] buffers = new Mat[2];
        this.buffers = buffers;
        buffers[0] = new Mat();
        buffers[1] = new Mat();
        Mat[] rotatedBuffers = new Mat[2];
        this.rotatedBuffers = rotatedBuffers;
        rotatedBuffers[0] = new Mat();
        rotatedBuffers[1] = new Mat();
    }
}
