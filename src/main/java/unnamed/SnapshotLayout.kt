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

/**
 * The overlay data of a read picture as the image import builds it: the boxes, the read area's
 * offset, the picture's size, the read area's size and the text blocks; no groups, geometry or
 * skeleton.
 */
fun OverlayLayout(
    boxes: List<Any?>,
    cropLeft: Int,
    cropTop: Int,
    imageWidth: Int,
    imageHeight: Int,
    cropWidth: Int,
    cropHeight: Int,
    text: List<Any?>,
): OneShotOverlayData =
    OneShotOverlayData(boxes, cropLeft, cropTop, imageWidth, imageHeight, cropWidth, cropHeight, text, null, null, 1792)
