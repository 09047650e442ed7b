package unnamed

/** The tracker's view of one frame: the homography of the whole frame (null when lost) and per region. */
class TrackingUpdate(
    @JvmField val homography: DoubleArray?,
    @JvmField val regions: Map<Int, DoubleArray>,
)
