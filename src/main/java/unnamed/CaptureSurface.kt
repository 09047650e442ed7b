package unnamed

/** The surface a display mode is saved for (CAMERA, IMPORT, CAPTURE); its values stand in OverlayMode. */
typealias CaptureSurface = OverlayMode
