package unnamed;

/**
 * Which pass compares two boxes: lines laid out in the same pass, or boxes from different frames
 * over the same region.
 */
public enum OverlapMode {
    SAME_PASS_LAYOUT,
    CROSS_FRAME_SAME_REGION
}
