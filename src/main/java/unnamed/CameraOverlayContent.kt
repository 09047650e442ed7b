package unnamed

/** What the camera overlay shows for a frame: laid-out text blocks or highlighted words. */
sealed interface CameraOverlayContent

/** Text blocks, each owned by the segment index at the same position of [owners] (-1 for none). */
class TextOverlay(
    @JvmField val blocks: ArrayList<OverlayItem>,
    @JvmField val owners: List<Int>,
) : CameraOverlayContent

/** Word boxes outlined over the frame. */
class HighlightOverlay(@JvmField val boxes: List<HighlightBox>) : CameraOverlayContent

/** The box of one word ([shape], frame coordinates) in line [groupIndex], whose text is [text]. */
class HighlightBox(
    @JvmField val shape: android.graphics.RectF,
    @JvmField val groupIndex: Int,
    @JvmField val text: String,
)
