package unnamed

/** The definition page's rows, as the chunk builders name them. */
typealias CardRow = LabelProvider
