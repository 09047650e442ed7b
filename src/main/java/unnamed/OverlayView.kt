package unnamed

/** The camera session's overlay view, which the Java side reads as RegionOverlayView. */
typealias OverlayView = RegionOverlayView
