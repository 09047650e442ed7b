/*
 * Interface to a native image pipeline addressed by long handles. The initialize methods return
 * handles for the processor and its callbacks. The process methods feed raw image bytes, a Bitmap
 * region or YUV planes for a processor and input, and return the result as bytes. start, stop,
 * waitUntilIdle and close act on those handles.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface NativeImageProcessor {

    void release();

    void close(long processorId, long inputId, long outputId, long isolationCallbackId, long pipelineId);

    long initialize(byte[] moduleName, long bufferSize, long graphConfig, long maxFrames, long flags, long recycleBufferCallback);

    long initializeFrameBufferReleaseCallback(long releaseCallback);

    long initializeFrameManager();

    long initializeIsolationCallback();

    long initializeResultsCallback();

    byte[] process(long processorId, long inputId, long outputId, byte[] image, int imageWidth, int imageHeight,
    int inputFormat, int outputFormat);

    byte[] processBitmap(long processorId, long inputId, Bitmap bitmap,
    int startX, int startY, int widthStep, int heightStep);

    /**
     * The u and v planes share one row stride and one pixel stride, so both planar and interleaved
     * chroma layouts fit this signature.
     */
    byte[] processYuvFrame(long processorId, long inputId, ByteBuffer y,
           ByteBuffer u, ByteBuffer v, int yRowStride, int uvRowStride, int uvPixelStride,
           int width, int height, int rotation);

    void start(long processorId);

    boolean stop(long processorId);

    void waitUntilIdle(long processorId);

}
