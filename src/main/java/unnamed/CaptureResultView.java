package unnamed;

import android.hardware.camera2.CaptureResult;

/**
 * The states of one Camera2 capture result, read through its keys.
 */
public interface CaptureResultView {
    CaptureTagKey getProvider();

    FocusState getAfState();

    ExposureState getAeState();

    WhiteBalanceState getAwbState();

    long getSensorTimestamp();

    CaptureResult getCaptureResult();
}
