package unnamed

import android.widget.FrameLayout
import com.lorvirix.camera.CameraActivity
import kotlinx.coroutines.CoroutineScope

/** The camera session (CameraSessionHost) under the name the OCR prompts and release tasks read. */
class CameraSession2(
    activity: CameraActivity,
    scope: CoroutineScope,
    container: FrameLayout,
    frameSource: TranslationFrameSource?,
) : CameraSessionHost(activity, scope, container, frameSource)
