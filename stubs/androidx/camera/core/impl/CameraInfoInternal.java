// Stand-in for CameraX's CameraInfoInternal (androidx.camera:camera-core, not served here): what a camera reports
// about its lens and the output sizes it supports.
package androidx.camera.core.impl;

import android.util.Size;

import java.util.List;

public interface CameraInfoInternal {
    int getLensFacing();

    int getSensorRotationDegrees();

    List<Size> getSupportedResolutions(int format);
}
