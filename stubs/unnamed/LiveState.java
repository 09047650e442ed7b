// Stands in for the MutableLiveData<CameraState> a CameraX camera keeps (camera-core, not served).
package unnamed;

import androidx.lifecycle.MutableLiveData;

public class LiveState extends MutableLiveData {
}
