package unnamed

import android.util.Size

/** A frame handed on with a size and image info of its own; the pixels and closing stay with [image]. */
class SizedImageFrame(
    private val image: ImageFrame,
    private val size: Size,
    private val info: TimedItem,
) : ImageFrame {
    override fun getWidth(): Int = size.width

    override fun getHeight(): Int = size.height

    override fun getImageInfo(): TimedItem = info

    override fun getFormat(): Int = image.format

    override fun getPlanes(): Array<ViewCoordinator> = image.planes

    override fun close() {
        image.close()
    }
}
