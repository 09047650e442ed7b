package unnamed

// The image reader a wrapping reader hands its calls on to, and the frames it gives out.
typealias ImageReaderAdapter = CaptureNode

typealias ImageFrame = ImageProxy

fun ImageFrame.frameWidth(): Int = getWidth()

fun ImageFrame.frameHeight(): Int = getHeight()

fun ImageFrame.frameInfo(): TimedItem = getImageInfo()

fun TimedItem.timestamp(): Long = getTimestamp()
