/*
 * Immutable snapshot of four zoom figures, with equality, hashing and a string form based on their
 * exact float bits.
 */
package unnamed;

public final class ZoomState {
    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;

    public ZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (obj instanceof ZoomState) {
                ZoomState zoomState = (ZoomState) obj;
                // Comparing floatToIntBits instead of using == makes NaN equal to NaN and keeps
                // 0.0f and -0.0f distinct, matching Float.equals.
                if (Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(zoomState.zoomRatio) && Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(zoomState.maxZoomRatio) && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(zoomState.minZoomRatio) && Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(zoomState.linearZoom)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the first field's bits XOR 1000003. Each later step multiplies by 1000003
        // and XORs in the next field's bits, and int overflow simply wraps. Because it uses the
        // same bits as equals, equal states always hash equally.
        return (((((Float.floatToIntBits(this.zoomRatio) ^ 1000003) * 1000003) ^ Float.floatToIntBits(this.maxZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.minZoomRatio)) * 1000003 ^ Float.floatToIntBits(this.linearZoom);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImmutableZoomState{zoomRatio=");
        sb.append(zoomRatio);
        sb.append(", maxZoomRatio=");
        sb.append(maxZoomRatio);
        sb.append(", minZoomRatio=");
        sb.append(minZoomRatio);
        sb.append(", linearZoom=");
        sb.append(linearZoom);
        sb.append("}");
        return sb.toString();
    }
}
