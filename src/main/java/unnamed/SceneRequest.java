package unnamed;

import com.lorvirix.model.OcrProvenance;

import java.util.List;

/**
 * A translation under way for recognized (or typed) text: its text, the segments it was split
 * into, where the text came from, and the overlay to draw once results arrive.
 */
public final class SceneRequest implements OverlayEvent {
    public final String text;
    public final String query;
    public final List segments;
    public final OcrProvenance ocrProvenance;
    public final OverlayRequest overlay;

    public SceneRequest(String text, List segments, OcrProvenance ocrProvenance, OverlayRequest overlay) {
        this.text = text;
        this.query = text;
        this.segments = segments;
        this.ocrProvenance = ocrProvenance;
        this.overlay = overlay;
    }

    /**
     * The request with another overlay: requests equal under it are the same scene.
     */
    public static SceneRequest normalizedKey(SceneRequest request, OverlayRequest overlay) {
        return new SceneRequest(request.text, request.segments, request.ocrProvenance, overlay);
    }

    public static SceneRequest withOverlay(SceneRequest request, OverlayRequest overlay) {
        return new SceneRequest(request.text, request.segments, request.ocrProvenance, overlay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SceneRequest)) {
            return false;
        }
        SceneRequest other = (SceneRequest) obj;
        return Intrinsics.areEqual(this.text, other.text) && Intrinsics.areEqual(this.segments, other.segments) && Intrinsics.areEqual(this.ocrProvenance, other.ocrProvenance) && Intrinsics.areEqual(this.overlay, other.overlay);
    }

    @Override
    public final int hashCode() {
        int result = this.text.hashCode() * 31 + this.segments.hashCode();
        result = result * 31 + (this.ocrProvenance == null ? 0 : this.ocrProvenance.hashCode());
        return result * 31 + (this.overlay == null ? 0 : this.overlay.hashCode());
    }

    @Override
    public final String toString() {
        return "SceneRequest(text=" + this.text + ", segments=" + this.segments + ", ocrProvenance=" + this.ocrProvenance + ", overlay=" + this.overlay + ")";
    }
}
