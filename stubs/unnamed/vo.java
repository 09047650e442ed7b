// Stands in for CameraX's Camera2CameraControlImpl (R8 name vo; CameraX is not served here): x = its
// session capture callback set, b = its result listener set, i = the zoom control (its e gives the crop
// region), e = the camera characteristics; t = updateSessionConfigSynchronous, m = the supported AF mode,
// i(listener) = addCaptureResultListener, r = submitCaptureRequestsInternal, l = getSupportedAeMode.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.List;

public final class vo {
    public final so x = new so();
    public final so b = new so();
    public final ZoomControl i = new ZoomControl();
    public final Characteristics e;
    public long sequenceId;

    public vo(CameraCharacteristics characteristics) {
        this.e = new Characteristics(characteristics);
    }

    public static final class ZoomControl {
        public w54 e = new w54();
    }

    public static final class Characteristics {
        public final CameraCharacteristics characteristics;

        public Characteristics(CameraCharacteristics characteristics) {
            this.characteristics = characteristics;
        }

        public Object a(CameraCharacteristics.Key key) {
            return this.characteristics == null ? null : this.characteristics.get(key);
        }
    }

    public long t() {
        return ++this.sequenceId;
    }

    public int m(int preferredMode) {
        int[] modes = (int[]) this.e.a(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        return supported(modes, preferredMode) ? preferredMode : 0;
    }

    public void i(hu0 listener) {
        ((java.util.HashSet) this.b.b).add(listener);
    }

    public void r(List captureConfigs) {
    }

    public static Integer l(Characteristics characteristics, int preferredMode) {
        int[] modes = (int[]) characteristics.a(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (supported(modes, preferredMode)) {
            return preferredMode;
        }
        return supported(modes, 1) ? 1 : 0;
    }

    private static boolean supported(int[] modes, int mode) {
        if (modes == null) {
            return false;
        }
        for (int m : modes) {
            if (m == mode) {
                return true;
            }
        }
        return false;
    }
}
