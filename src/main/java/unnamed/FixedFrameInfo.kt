package unnamed

// The image info read from a fixed capture result, under the name the wrapped reader builds it.
typealias FixedFrameInfo = CaptureImageInfo
