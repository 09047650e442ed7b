/*
 * Holds camera constants: a 320 by 240 preview size, a default ToggleFlag set to false, and a
 * video-recording quirk that each instance looks up from QuirkSource.current.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

public final class CameraQuirksConfig {
    public final RepeatingStreamConstraintForVideoRecordingQuirk videoQuirk = (RepeatingStreamConstraintForVideoRecordingQuirk) QuirkSource.current.find(RepeatingStreamConstraintForVideoRecordingQuirk.class);
    public static final Size PREVIEW_SIZE = new Size(320, 240);
    public static final ToggleFlag DEFAULT_FLAGS = new ToggleFlag(false);
}
