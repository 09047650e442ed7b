package unnamed;

import android.graphics.RectF;

/**
 * The rings the bloom overlay draws around a region: the glow ring between glowOuter and
 * glowInner, and the stroke ring between strokeOuter and strokeInner (the region itself).
 */
public final class BloomRegion {
    public final RectF glowOuter;
    public final RectF glowInner;
    public final RectF strokeOuter;
    public final RectF strokeInner;

    public BloomRegion(RectF glowOuter, RectF glowInner, RectF strokeOuter, RectF strokeInner) {
        this.glowOuter = glowOuter;
        this.glowInner = glowInner;
        this.strokeOuter = strokeOuter;
        this.strokeInner = strokeInner;
    }
}
