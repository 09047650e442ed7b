package unnamed

import android.hardware.camera2.CaptureResult

/**
 * A capture result that only carries a tag bundle and a sensor timestamp (and the Camera2 result
 * when there is one); its 3A states are unknown.
 */
class FrameMetadata(
    private val captureResult: CaptureResult?,
    private val tags: CaptureTagKey,
    private val timestamp: Long,
) : CaptureResultView {
    override fun getProvider(): CaptureTagKey = tags

    override fun getAfState(): FocusState = FocusState.UNKNOWN

    override fun getAeState(): ExposureState = ExposureState.UNKNOWN

    override fun getAwbState(): WhiteBalanceState = WhiteBalanceState.UNKNOWN

    override fun getSensorTimestamp(): Long = timestamp

    override fun getCaptureResult(): CaptureResult? = captureResult
}
