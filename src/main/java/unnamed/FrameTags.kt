package unnamed

// The capture tag bundle under the name the wrapped reader reads its empty bundle from.
typealias FrameTags = CaptureTagKey
