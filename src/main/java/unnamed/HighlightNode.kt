package unnamed

/** A job loading the definitions the highlight shows. */
typealias LoadJob = kotlinx.coroutines.Job

/**
 * The word tapped last in a definitions page: the page's tap run ([key], the id ptMark takes), the
 * [title] the popup shows, the lookup span it covers ([selection]), and the run's box on the page
 * ([bounds], page pixels) once the page has measured it.
 */
class HighlightNode(
    @JvmField val key: Int,
    @JvmField val title: String,
    @JvmField val selection: TapSpan,
) {
    @JvmField
    var bounds: NodeBounds? = null

    /** Whether the translation of the run was asked for once its box was measured. */
    @JvmField
    var requested: Boolean = false
}

/** A box on a definitions page, in page pixels. */
class NodeBounds(
    @JvmField val x: Float,
    @JvmField val y: Float,
    @JvmField val width: Float,
    @JvmField val height: Float,
)
