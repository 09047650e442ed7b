package unnamed

/** A recognized text block as the overlay pipeline hands it on: the same thing as OcrGroup. */
typealias OcrBlock = OcrGroup

/** Writing direction of a block, read under the name of the Java enum Orientation. */
typealias TextOrientation = Orientation

/** Alignment of a block's lines, read under the name of the Java enum Alignment2. */
typealias TextAlignment = Alignment2
