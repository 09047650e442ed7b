package unnamed;

import android.graphics.Rect;

/**
 * Why a track with no tag dispatched at once: "L1", with the miss from the armed target when
 * there is one.
 */
public final class ArmedAction implements DispatchReason {
    public final TextHoldDispatcher dispatcher;
    public final Rect bounds;
    public final Orientation orientation;
    public final boolean isVertical;
    public final long now;
    public final float angleDeg;
    public final float orientedWidth;
    public final float orientedHeight;
    public final boolean spatialAlignedRead;
    public final boolean nearSelfDisable;
    public final PanelLayout track;

    public ArmedAction(TextHoldDispatcher dispatcher, Rect bounds, Orientation orientation, boolean isVertical, long now, float angleDeg, float orientedWidth, float orientedHeight, boolean spatialAlignedRead, boolean nearSelfDisable, PanelLayout track) {
        this.dispatcher = dispatcher;
        this.bounds = bounds;
        this.orientation = orientation;
        this.isVertical = isVertical;
        this.now = now;
        this.angleDeg = angleDeg;
        this.orientedWidth = orientedWidth;
        this.orientedHeight = orientedHeight;
        this.spatialAlignedRead = spatialAlignedRead;
        this.nearSelfDisable = nearSelfDisable;
        this.track = track;
    }

    @Override
    public final Object a() {
        return "L1" + TextHoldDispatcher.cornerMiss(this.spatialAlignedRead, this.nearSelfDisable, this.bounds, this.orientation, this.isVertical, this.angleDeg, this.orientedWidth, this.orientedHeight, this.track);
    }
}
