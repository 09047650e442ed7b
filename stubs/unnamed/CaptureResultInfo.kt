// Stands in for CameraX's CameraCaptureResult (androidx.camera.core.impl) under the name the app's copy uses: the 3A states, the tag bundle and the timestamp of a capture.
package unnamed

interface CaptureResultInfo {
    fun getCategory(): ResultCategory

    fun getKind(): CaptureResultKind

    fun getStatus(): ResultStatus

    fun getTags(): TagSet

    fun getTimestamp(): Long
}

/** A 3A state of a capture result (CameraX's CameraCaptureMetaData enums); UNKNOWN when not reported. */
enum class ResultCategory { UNKNOWN }

enum class CaptureResultKind { UNKNOWN }

enum class ResultStatus { UNKNOWN }

/** The tags a capture request carried (CameraX's TagBundle). */
class TagSet(@JvmField val tags: Map<String, Any?>)
