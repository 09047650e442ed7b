package unnamed

/** The OCR engine label shown with an overlay's results: its display name and its identifier. */
data class OverlayCallback(val name: String, val id: String)
