package unnamed

/**
 * How a read picture is laid out in the review panel (the camera's name for [OverlayLayout]): the
 * translated blocks, the offset of the read area, the picture's size, the read area's size and the
 * text blocks.
 */
fun SnapshotLayout(
    blocks: List<Any?>,
    offsetX: Int,
    offsetY: Int,
    imageWidth: Int,
    imageHeight: Int,
    areaWidth: Int,
    areaHeight: Int,
    text: List<Any?>,
): OneShotOverlayData = OverlayLayout(blocks, offsetX, offsetY, imageWidth, imageHeight, areaWidth, areaHeight, text)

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
