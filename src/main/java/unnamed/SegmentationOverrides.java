package unnamed;

import java.util.Map;

/**
 * The segmentation settings a result panel reads: the per-word overrides (lookup form to mode) and
 * the mode in force.
 */
public final class SegmentationOverrides {
    public final Map overrides;
    public final Object mode;

    public SegmentationOverrides(Map overrides, Object mode) {
        this.overrides = overrides;
        this.mode = mode;
    }

    public static SegmentationOverrides withOverrides(SegmentationOverrides settings, Map overrides) {
        return new SegmentationOverrides(overrides, settings.mode);
    }
}
