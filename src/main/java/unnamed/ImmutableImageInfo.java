/*
 * Immutable value holding a capture's tag bundle, timestamp, rotation and sensor-to-buffer matrix.
 * It meets TimedItem by returning the timestamp, the rotation as getIndex and the tag bundle as
 * getStatus. equals and hashCode both cover all four fields, so equal instances hash alike.
 */
package unnamed;

import android.graphics.Matrix;

public final class ImmutableImageInfo implements TimedItem {
    public final int rotationDegrees;
    public final Matrix sensorToBufferMatrix;
    public final CaptureTagKey tagBundle;
    public final long timestamp;

    /**
     * A null tagBundle is rejected through ThrowHelper.throwNullPointer before any field is set;
     * the other arguments are stored as given.
     */
    public ImmutableImageInfo(CaptureTagKey tagBundle, long timestamp, int rotationDegrees, Matrix sensorToBufferTransformMatrix) {
        if (tagBundle != null) {
            this.tagBundle = tagBundle;
            this.timestamp = timestamp;
            this.rotationDegrees = rotationDegrees;
            this.sensorToBufferMatrix = sensorToBufferTransformMatrix;
            return;
        }
        ThrowHelper.throwNullPointer("Null tagBundle");
        throw null;
    }

    public CaptureTagKey getTagBundle() {
        return this.tagBundle;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    public int getRotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public int getIndex() {
        return this.rotationDegrees;
    }

    @Override
    public CaptureTagKey getStatus() {
        return this.tagBundle;
    }

    public String toString() {
        return "ImmutableImageInfo{tagBundle=" + this.tagBundle + ", timestamp=" + this.timestamp + ", rotationDegrees=" + this.rotationDegrees + ", sensorToBufferTransformMatrix=" + this.sensorToBufferMatrix + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ImmutableImageInfo)) {
            return false;
        }
        ImmutableImageInfo that = (ImmutableImageInfo) o;
        // Instances are equal only when all four fields match, with tagBundle and the matrix
        // compared by their own equals.
        if (!this.tagBundle.equals(that.tagBundle) || this.timestamp != that.timestamp || this.rotationDegrees != that.rotationDegrees || !this.sensorToBufferMatrix.equals(that.sensorToBufferMatrix)) {
            return false;
        }
        return true;
    }

    /**
     * Each field is mixed in with the multiplier 1000003. The long timestamp is folded to 32 bits
     * by XOR-ing its halves, so 4294967301 (2^32 + 5) becomes 5 ^ 1 = 4.
     */
    public int hashCode() {
        long j = this.timestamp;
        return ((((((this.tagBundle.hashCode() ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ this.rotationDegrees) * 1000003) ^ this.sensorToBufferMatrix.hashCode();
    }
}
