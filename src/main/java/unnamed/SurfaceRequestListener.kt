package unnamed

import androidx.camera.core.Preview

/** CameraX's preview surface provider under the name the preview code implements it by. */
typealias SurfaceRequestListener = Preview.SurfaceProvider
