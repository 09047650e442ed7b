package unnamed

/** A recognized text region as the overlay pipeline hands it on: the same thing as TextRegion. */
typealias OcrBlock = TextRegion

/** Writing direction of a region, read under the name of the Java enum Orientation. */
typealias TextOrientation = Orientation

/** Alignment of a region's lines, read under the name of the Java enum Alignment. */
typealias TextAlignment = Alignment

/** Line metrics of an OCR group under the name the overlay pipeline reads; TextMetrics does the work. */
object LayoutMetrics {
    // (minimum, mean) line confidence of the group, or (-1, -1) when there is none.
    fun textSizes(group: OcrGroup?): ValuePair = TextMetrics.confidenceRange(group)
}
