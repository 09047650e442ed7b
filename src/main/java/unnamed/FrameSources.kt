package unnamed

// The frame sources of the two capture paths, under the names the result launch reads them:
// the API 30+ path and the pre-API-30 path.
typealias LayoutFrameSource = ModernCaptureBackend

typealias FallbackFrameSource = LegacyCaptureBackend
