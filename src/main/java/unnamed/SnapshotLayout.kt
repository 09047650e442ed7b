package unnamed

/**
 * How a read picture is laid out in the review panel: the translated [blocks], the offset of the
 * read area, the picture's size, the read area's size and the [groupBounds] of the groups.
 */
class SnapshotLayout(
    @JvmField val blocks: List<Any?>,
    @JvmField val offsetX: Int,
    @JvmField val offsetY: Int,
    @JvmField val imageWidth: Int,
    @JvmField val imageHeight: Int,
    @JvmField val areaWidth: Int,
    @JvmField val areaHeight: Int,
    @JvmField val groupBounds: List<Any?>,
)

typealias OverlayLayout = SnapshotLayout
