package unnamed

/** The window mask paints rects out of a frame through the annotator, under this name. */
typealias BitmapMasker = FuriganaAnnotator
