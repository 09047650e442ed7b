package unnamed

/**
 * Hands a reader's frame notices on to [listener] with [owner], the reader that wraps it, as the
 * reader to read from.
 */
class ListenerBridge(kind: Int, private val owner: CaptureNode, private val listener: FrameListener?) : FrameListener {
    override fun onRequestStarted(node: CaptureNode) {
        listener?.onRequestStarted(owner)
    }
}
