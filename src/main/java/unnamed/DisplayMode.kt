package unnamed

// The overlay's display mode (translation, furigana, definitions) is OverlayMode.
typealias DisplayMode = OverlayMode

typealias FuriganaMode = OverlayMode
