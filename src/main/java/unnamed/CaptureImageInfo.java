package unnamed;

/** The image info of a frame that carries its Camera2 capture result. */
public final class CaptureImageInfo implements TimedItem {
    public final CaptureResultView captureResult;

    public CaptureImageInfo(CaptureResultView captureResult) {
        this.captureResult = captureResult;
    }

    public CaptureTagKey getTagBundle() {
        return this.captureResult.getProvider();
    }

    public long getTimestamp() {
        return this.captureResult.getSensorTimestamp();
    }

    public int getRotationDegrees() {
        return 0;
    }

    public int getIndex() {
        return 0;
    }

    public CaptureTagKey getStatus() {
        return this.captureResult.getProvider();
    }
}
