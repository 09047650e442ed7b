package unnamed

/**
 * Guards the camera session's tracking reference: a relock takes a token, and no second one is
 * given out until that token is released.
 */
class FrameGraph {
    @JvmField
    var nextToken = 1L
    @JvmField
    var activeToken = 0L
    @JvmField
    var lastSucceeded = false

    companion object {
        /** A new token, or 0 while another one is held. */
        @JvmStatic
        fun tryAcquire(graph: FrameGraph): Long = synchronized(graph) {
            if (graph.activeToken != 0L) {
                0L
            } else {
                graph.activeToken = graph.nextToken++
                graph.activeToken
            }
        }

        @JvmStatic
        fun release(graph: FrameGraph, token: Long, succeeded: Boolean) {
            synchronized(graph) {
                if (graph.activeToken == token) {
                    graph.activeToken = 0L
                    graph.lastSucceeded = succeeded
                }
            }
        }
    }
}
