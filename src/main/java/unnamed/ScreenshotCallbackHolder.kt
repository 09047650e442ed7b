package unnamed

// Run on the capture executor once the accessibility screenshot has been taken, before it is decoded.
typealias ScreenshotCallbackHolder = () -> Unit
