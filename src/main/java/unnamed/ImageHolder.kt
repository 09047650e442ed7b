package unnamed

/** [FrameSnapshot] under the name the image-to-bitmap job reads its image from. */
typealias ImageHolder = FrameSnapshot
