package unnamed;

import com.lorvirix.model.TranslationResult;

/**
 * The capture was translated: the result, and the overlay drawn over the captured text.
 */
public final class SceneErrorAction extends BaseResult {
    public final TranslationResult result;
    public final OneShotOverlayData overlay;

    public SceneErrorAction(TranslationResult result, OneShotOverlayData overlay) {
        this.result = result;
        this.overlay = overlay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SceneErrorAction)) {
            return false;
        }
        SceneErrorAction other = (SceneErrorAction) obj;
        return Intrinsics.areEqual(this.result, other.result) && Intrinsics.areEqual(this.overlay, other.overlay);
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode() * 31 + (this.overlay == null ? 0 : this.overlay.hashCode());
    }

    @Override
    public final String toString() {
        return "SceneErrorAction(result=" + this.result + ", overlay=" + this.overlay + ")";
    }
}
