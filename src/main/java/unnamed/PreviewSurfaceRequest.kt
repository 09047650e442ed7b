package unnamed

import androidx.camera.core.SurfaceRequest

/** CameraX's surface request under the name the preview code reads it by. */
typealias PreviewSurfaceRequest = SurfaceRequest
