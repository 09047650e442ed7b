package unnamed;

import android.graphics.Rect;

/**
 * Why a track whose text was replaced by unrelated text dispatched: "fresh", with the miss from
 * the armed target when there is one.
 */
public final class UnrelatedTextAction implements DispatchReason {
    public final boolean spatialAlignedRead;
    public final boolean nearSelfDisable;
    public final Rect bounds;
    public final Orientation orientation;
    public final boolean isVertical;
    public final float angleDeg;
    public final float orientedWidth;
    public final float orientedHeight;
    public final PanelLayout track;

    public UnrelatedTextAction(boolean spatialAlignedRead, boolean nearSelfDisable, Rect bounds, Orientation orientation, boolean isVertical, float angleDeg, float orientedWidth, float orientedHeight, PanelLayout track) {
        this.spatialAlignedRead = spatialAlignedRead;
        this.nearSelfDisable = nearSelfDisable;
        this.bounds = bounds;
        this.orientation = orientation;
        this.isVertical = isVertical;
        this.angleDeg = angleDeg;
        this.orientedWidth = orientedWidth;
        this.orientedHeight = orientedHeight;
        this.track = track;
    }

    @Override
    public final Object a() {
        return "fresh" + TextHoldDispatcher.cornerMiss(this.spatialAlignedRead, this.nearSelfDisable, this.bounds, this.orientation, this.isVertical, this.angleDeg, this.orientedWidth, this.orientedHeight, this.track);
    }
}
