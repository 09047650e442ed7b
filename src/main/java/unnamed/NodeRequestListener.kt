package unnamed

/** Told when a new frame can be taken from an image reader (CameraX's OnImageAvailableListener). */
fun interface NodeRequestListener {
    fun onRequestStarted(node: CaptureNode)
}
