package unnamed

/** Runs on the session's executor when the acquisition of frame [frameId] is over. */
class FrameCompletion(
    @JvmField val host: CameraSessionHost,
    @JvmField val frameId: Long,
    @JvmField val caseId: Int,
) : Runnable {
    override fun run() {
        host.stabilizer.finish(frameId)
    }
}
