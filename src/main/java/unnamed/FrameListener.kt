package unnamed

// A reader's frame listener, under the name the wrapping reader takes it.
typealias FrameListener = NodeRequestListener
